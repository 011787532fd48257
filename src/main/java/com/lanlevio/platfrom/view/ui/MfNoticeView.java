/*
 * Dialog fragment whose text, button label and click action are set through setters before it is
 * shown. onCreateView looks up the mf_yzx_notice layout and its views by name through SDKRes and
 * fills them in. Pressing the button closes the dialog and then runs the given action.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanlevio.platfrom.utils.SDKRes;

/**
 * 通知框：标题、通知内容和一个结果按钮
 */
public class MfNoticeView extends DialogFragment {
    private String notice;
    private String result;
    /**
     * Optional; with a null action the button only closes the dialog.
     */
    private Runnable runnable;

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * 类型 0 是普通通知，返回键和点击外部也能关闭；其他类型只能点按钮关闭
     */
    public void setType(int type) {
        // Without a call the dialog stays cancelable, as DialogFragment is by default.
        setCancelable(type == 0);
    }

    public void setResult(Runnable runnable, String result) {
        this.runnable = runnable;
        this.result = result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(SDKRes.getResId(getActivity(), "mf_yzx_notice", "layout"), container, false);
        ((TextView) view.findViewById(SDKRes.getId(getActivity(), "mf_yzx_top_notice_content"))).setText(notice);
        Button submit = view.findViewById(SDKRes.getId(getActivity(), "mf_yzx_top_notice_submit"));
        submit.setText(result);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the action runs while the dialog is already closing and may
                // show another one.
                dismiss();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        return view;
    }
}
