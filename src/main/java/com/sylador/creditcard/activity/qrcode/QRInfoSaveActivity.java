/*
 * onCreate passes the "result" extra to parseCard, which sets the seven string fields, and those
 * fields fill the text views. A missing extra leaves every field "". saveClickListener calls
 * saveToContacts, which copies the same fields into an insert intent, so the contacts app gets
 * exactly what was shown.
 */
package com.sylador.creditcard.activity.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * Shows a scanned business card (MECARD text under the extra "result") and offers to add it to
 * the phone's contacts. Both the standard MECARD keys and the ones this app writes (EM, TIL)
 * are read.
 */
public class QRInfoSaveActivity extends BaseActivity {

	/**
	 * Keys absent from the card leave their field "", which is shown and sent as empty text.
	 */
	private String name = "";
	private String tel = "";
	private String email = "";
	private String address = "";
	private String org = "";
	private String post = "";
	private String remarks = "";

	private SingleClickListener saveClickListener = new SingleClickListener() {
		@Override
		public void onSingleClick(View view) {
			saveToContacts();
		}
	};

	/**
	 * "MECARD:N:Ann;TEL:123;;" gives name "Ann" and tel "123". A value keeps any ':' after its
	 * key, and "\;" stands for a ';' inside a value.
	 */
	private void parseCard(String card) {
		// The prefix is optional, and without it the whole string is parsed.
		String body = card.startsWith("MECARD:") ? card.substring("MECARD:".length()) : card;
		// Splits on ';' not preceded by a backslash, so "a\;b" stays one field. Empty trailing
		// pieces from ";;" are dropped by split.
		String[] fields = body.split("(?<!\\\\);");
		for (String field : fields) {
			// Only the first colon splits, so "ADR:Rd:5" gives key ADR and value "Rd:5".
			int colon = field.indexOf(':');
			// Skips fields with no colon (-1) or an empty key (0).
			if (colon <= 0) {
				continue;
			}
			String key = field.substring(0, colon).trim();
			// Escapes are undone only after splitting, so an escaped ';' cannot start a new field.
			String value = field.substring(colon + 1).replace("\\;", ";").replace("\\:", ":").trim();
			// Unknown keys are ignored, and a repeated key keeps its last value.
			if ("N".equals(key)) {
				name = value;
			} else if ("TEL".equals(key)) {
				tel = value;
			} else if ("EM".equals(key) || "EMAIL".equals(key)) {
				email = value;
			} else if ("ADR".equals(key)) {
				address = value;
			} else if ("ORG".equals(key)) {
				org = value;
			} else if ("TIL".equals(key) || "TITLE".equals(key)) {
				post = value;
			} else if ("NOTE".equals(key)) {
				remarks = value;
			}
		}
	}

	/** Hands the card to the contacts app as a new contact. */
	final void saveToContacts() {
		Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
		// With this type the contacts app treats the intent as a new-contact insert. Empty strings
		// are passed as well.
		intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
		intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, tel);
		intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
		intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address);
		intent.putExtra(ContactsContract.Intents.Insert.COMPANY, org);
		intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, post);
		intent.putExtra(ContactsContract.Intents.Insert.NOTES, remarks);
		startActivity(intent);
	}

	@Override
	public void onLeftIconClick() {
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		// CLEAR_TOP returns to HomeAcitvity, and this screen is not finished explicitly.
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_qrinfo_save);
		showLeftIcon(12);
		showStatusMessage(31, "名片信息");
		showActionButton(21);

		String result = getIntent().getStringExtra("result");
		// Without a result all fields stay "".
		if (result != null) {
			parseCard(result);
		}
		((TextView) findViewById(R.id.qrcode_save_name_text)).setText(name);
		((TextView) findViewById(R.id.qrcode_save_tel_text)).setText(tel);
		((TextView) findViewById(R.id.qrcode_save_email_text)).setText(email);
		((TextView) findViewById(R.id.qrcode_save_address_text)).setText(address);
		((TextView) findViewById(R.id.qrcode_save_org_text)).setText(org);
		((TextView) findViewById(R.id.qrcode_save_post_text)).setText(post);
		((TextView) findViewById(R.id.qrcode_save_remarks_text)).setText(remarks);
		((Button) findViewById(R.id.qrcode_save_button)).setOnClickListener(saveClickListener);
	}
}
