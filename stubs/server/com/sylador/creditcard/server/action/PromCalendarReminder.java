package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Calendar;
import java.util.Map;

/**
 * PromCalendarReminder {currDate}: the logged-in customer's next statement and payment-due dates
 * from that day on (seed "reminders", days of the month), and FlagType "A" when the day is the
 * statement day, "B" when it is the due day, "C" otherwise.
 */
public class PromCalendarReminder implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String customer = Promotions.customerNumber(request);
        String date = Promotions.seedDate(request.param("currDate"));
        if (customer == null) {
            reply.fail("PM0003", "请先登录");
            return;
        }
        if (date == null) {
            reply.fail("PM0001", "日期格式不正确");
            return;
        }
        Map<String, Map<String, String>> reminders = request.bank.entry("reminders");
        Map<String, String> days = reminders.get(customer);
        if (days == null) {
            reply.fail("PM0004", "暂无账单信息");
            return;
        }
        String statement = next(date, days.get("statementDay"));
        String due = next(date, days.get("dueDay"));
        reply.body().child("Map")
                .add("FlagType", statement.equals(date) ? "A" : due.equals(date) ? "B" : "C")
                .add("StatementDate", statement)
                .add("StatementName", "今日为账单日")
                .add("StatementDesc", "本期账单于" + statement + "出账，请留意查收。")
                .add("PmtDueDate", due)
                .add("PmtDueName", "今日为最后还款日")
                .add("PmtDueDesc", "本期账单最后还款日为" + due + "，请及时还款。");
    }

    /** The first date on or after {@code date} (yyyy-MM-dd) that falls on that day of the month. */
    private static String next(String date, String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1, 1);
        if (Integer.parseInt(date.substring(8)) > Integer.parseInt(day))
            calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, Integer.parseInt(day));
        return Promotions.format(calendar.getTime());
    }
}
