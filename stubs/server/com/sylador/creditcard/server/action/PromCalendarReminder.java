package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Calendar;
import java.util.Map;

/**
 * PromCalendarReminder {currDate}: the logged-in customer's next statement date (their BILL_DAY)
 * and the payment due date, 20 days after a statement, from that day on; FlagType "A" when the
 * day is a statement day, "B" when it is a due day, "C" otherwise.
 */
public class PromCalendarReminder implements Action {
    private static final int DAYS_TO_PAY = 20;

    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = request.customer();
        String date = Promotions.seedDate(request.param("currDate"));
        if (customer == null) {
            reply.fail("PM0003", "请先登录");
            return;
        }
        if (date == null) {
            reply.fail("PM0001", "日期格式不正确");
            return;
        }
        if (customer.get("BILL_DAY") == null) {
            reply.fail("PM0004", "暂无账单信息");
            return;
        }
        int billDay = Integer.parseInt((String) customer.get("BILL_DAY"));
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, Integer.parseInt(date.substring(8)));
        // the last statement on or before the day, and the one after it
        Calendar last = statementOfMonth(day, 0, billDay);
        if (last.after(day))
            last = statementOfMonth(day, -1, billDay);
        Calendar next = statementOfMonth(last, 1, billDay);
        String statement = Promotions.format(last.equals(day) ? day.getTime() : next.getTime());
        Calendar due = (Calendar) last.clone();
        due.add(Calendar.DATE, DAYS_TO_PAY);
        if (due.before(day)) {
            due = (Calendar) next.clone();
            due.add(Calendar.DATE, DAYS_TO_PAY);
        }
        String dueDate = Promotions.format(due.getTime());
        reply.body().child("Map")
                .add("FlagType", statement.equals(date) ? "A" : dueDate.equals(date) ? "B" : "C")
                .add("StatementDate", statement)
                .add("StatementName", "今日为账单日")
                .add("StatementDesc", "本期账单于" + statement + "出账，请留意查收。")
                .add("PmtDueDate", dueDate)
                .add("PmtDueName", "今日为最后还款日")
                .add("PmtDueDesc", "本期账单最后还款日为" + dueDate + "，请及时还款。");
    }

    /** The statement date (bill day, or the month's last day if shorter) {@code months} from {@code from}'s month. */
    private static Calendar statementOfMonth(Calendar from, int months, int billDay) {
        Calendar statement = (Calendar) from.clone();
        statement.set(Calendar.DATE, 1);
        statement.add(Calendar.MONTH, months);
        statement.set(Calendar.DATE, Math.min(billDay, statement.getActualMaximum(Calendar.DATE)));
        return statement;
    }
}
