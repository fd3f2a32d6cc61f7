package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers the code writes as literals reach the resources that public.xml pins to them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void literalNumbersNameThePinnedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // HomeAcitvity.setupSlidingMenu: setBehindContentView(2130903247)
        assertEquals("menu_frame", res.getResourceEntryName(2130903247));
        assertEquals(R.layout.menu_frame, 2130903247);
        // PasswordEditText reads its own R$id.btn_hidekey
        assertEquals(com.jaldano.pwdkeyboard.R$id.btn_hidekey, R.id.btn_hidekey);
    }
}
