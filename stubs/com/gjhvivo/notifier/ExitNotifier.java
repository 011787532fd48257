/*
 * Stand-in for the channel SDK (sign-in and billing service), which cannot be had here.
 * Written from the game's calls; it only lets the project's code run.
 */
package com.gjhvivo.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
