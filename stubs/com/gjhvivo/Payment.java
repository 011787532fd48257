/*
 * Stand-in for the channel SDK (sign-in and billing service), which cannot be had here.
 * Written from the game's calls; it only lets the project's code run.
 */
package com.gjhvivo;

import android.app.Activity;

import com.gjhvivo.entity.GameRoleInfo;
import com.gjhvivo.entity.OrderInfo;

/**
 * Keeps the order it is given and always answers unpaid.
 */
public class Payment {
    private static final Payment instance = new Payment();
    private OrderInfo order;
    private GameRoleInfo roleInfo;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        this.order = order;
        this.roleInfo = roleInfo;
        Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "no billing here");
    }

    public OrderInfo getOrder() {
        return order;
    }

    public GameRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
