package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Bank;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Currency exchange booking, from the seed's "currencyExchange" (currencies with Rate and the
 * Limit of one booking, branches, periods, types, and the "reservations" made).
 * CurrencyExchangeOptions (no params) answers the choices: CurrencyList/Map{Code, Des, Rate},
 * BranchList, PeriodList, TypeList/Map{Code, Des}. CurrencyExchangeReservation {CurrencyCode,
 * Amount, BranchCode, PeriodCode, TypeCode, ExchangeDate, Remark} keeps the booking under a
 * ReservationNo the bank makes and answers it; an unknown choice, an amount that is no positive
 * number or one over the currency's Limit is refused.
 */
public class CurrencyExchange implements Action {
    private static final String[] CHOICES = {"Currency", "Branch", "Period", "Type"};
    private static final String[] LISTS = {"currencies", "branches", "periods", "types"};

    public void handle(ActionRequest request, Reply reply) {
        Map<String, List<Map<String, Object>>> exchange = request.bank.entry("currencyExchange");
        if ("CurrencyExchangeOptions".equals(request.action)) {
            for (int i = 0; i < CHOICES.length; i++) {
                Xml list = reply.body().child(CHOICES[i] + "List");
                for (Map<String, Object> choice : exchange.get(LISTS[i])) {
                    Xml map = list.child("Map").add("Code", choice.get("Code")).add("Des", choice.get("Des"));
                    if (choice.containsKey("Rate"))
                        map.add("Rate", choice.get("Rate"));
                }
            }
            return;
        }
        Map<String, Object> booking = new LinkedHashMap<String, Object>();
        List<Map<String, Object>> reservations = exchange.get("reservations");
        booking.put("ReservationNo", String.format("FX%s%04d", Bank.today().replace("-", ""), reservations.size() + 1));
        Map<String, Object> currency = null;
        for (int i = 0; i < CHOICES.length; i++) {
            Map<String, Object> chosen = null;
            for (Map<String, Object> choice : exchange.get(LISTS[i])) {
                if (choice.get("Code").equals(request.param(CHOICES[i] + "Code")))
                    chosen = choice;
            }
            if (chosen == null) {
                reply.fail("FX0001", "预约信息有误，请重新选择");
                return;
            }
            booking.put(CHOICES[i] + "Code", chosen.get("Code"));
            booking.put(CHOICES[i] + "Des", chosen.get("Des"));
            if (i == 0)
                currency = chosen;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("Amount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            reply.fail("FX0002", "请输入正确的兑换金额");
            return;
        }
        if (amount.compareTo(new BigDecimal((String) currency.get("Limit"))) > 0) {
            reply.fail("FX0003", currency.get("Des") + "单笔预约兑换金额不能超过" + currency.get("Limit"));
            return;
        }
        booking.put("Amount", request.param("Amount"));
        booking.put("Rate", currency.get("Rate"));
        booking.put("ExchangeDate", request.param("ExchangeDate"));
        booking.put("Remark", request.param("Remark"));
        reservations.add(booking);
        reply.body().addAll(booking);
    }
}
