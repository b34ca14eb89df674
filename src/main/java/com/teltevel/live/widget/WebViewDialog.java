/*
 * A bottom-sheet dialog that shows a web page. show() stores the url and title as arguments.
 * initView configures the WebView, wires the progress bar, the SSL prompt, URL interception and
 * scroll tracking, then loads the url. Once the dialog is shown, setupBottomSheet expands the
 * sheet. It reads the scroll offset that onScrollChanged records, so a downward drag cannot close
 * the sheet while the page is scrolled. handlerProtocol is a static helper that hands certain
 * messaging links to outside apps, trying several targets in turn.
 */
package com.teltevel.live.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;
import com.teltevel.live.base.BaseBottomDialogFragment;
import com.teltevel.live.databinding.WebViewDialogBinding;
import com.teltevel.live.utils.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewDialog extends BaseBottomDialogFragment<WebViewDialogBinding> {

    public static final String URL = "url";
    public static final String TITLE = "title";

    /**
     * Written by the WebView scroll listener and read by the sheet callback.
     */
    private int mCurrentWebViewScrollY;

    private void onBackClicked(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * Keeps only the vertical offset, the one value the sheet callback needs.
     */
    private void onScrollChanged(int l, int t, int oldl, int oldt) {
        mCurrentWebViewScrollY = t;
    }

    /**
     * Runs from the show listener, so the sheet's container view is already in the dialog's
     * hierarchy when it is looked up.
     */
    private void setupBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A downward drag goes straight to hidden rather than stopping at a peek height, and
        // hidden dismisses the fragment.
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                if (state == BottomSheetBehavior.STATE_DRAGGING) { // dragging
                    // 手动向下拖动时，如果webview的Y值不在初始位置，则不触发向下拖动
                    if (mCurrentWebViewScrollY > 0) {
                        // Snapping back to expanded lets the drag scroll the page instead of
                        // closing the sheet while the page is not at its top.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                } else if (state == BottomSheetBehavior.STATE_HIDDEN) { // hidden
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), getTheme());
        return bottomSheetDialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Added after initView, so the WebView is set up before the sheet first expands.
        getDialog().setOnShowListener(dialog -> {
            setupBottomSheet(dialog);
        });
    }

    /**
     * `url` defaults to empty, so missing arguments or a missing key skip the final loadUrl.
     */
    protected void initView() {
        String url = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString(URL, "");
            arguments.getString(TITLE, "");
        }
        LogUtils.log("url = " + url);
        ((WebViewDialogBinding) mBinding).back.setOnClickListener(v -> {
            onBackClicked(v);
        });
        WebSettings settings = ((WebViewDialogBinding) mBinding).webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true); // 此行决定是否使用js
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // Mixed-content control exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setSupportZoom(true); //设置支持缩放
        settings.setBuiltInZoomControls(true); // 设置内置的缩放控件,若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setUseWideViewPort(true); // 使用宽视口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置webView推荐使用的窗口
        settings.setLoadWithOverviewMode(true); // 来调整要适合屏幕 就是页面合适屏幕
        // Each load goes to the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式

        ((WebViewDialogBinding) mBinding).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ((WebViewDialogBinding) mBinding).progress.setProgress(newProgress);
                // The bar is hidden at 100 and nothing here shows it again for later loads.
                if (newProgress == 100) {
                    ((WebViewDialogBinding) mBinding).progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 留空
            }
        });
        ((WebViewDialogBinding) mBinding).webView.setWebViewClient(new WebViewClient() {
            // The load stays paused until one of the buttons calls proceed or cancel on the
            // handler.
            @Override
            public void onReceivedSslError(WebView view,
                SslErrorHandler handler, SslError error) {
                // 利用builder来显示可选择的alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(2131887538)); // 设置显示的信息
                //设置确认按钮，并添加监听事件
                builder.setPositiveButton(getString(2131886408),
                    (dialog, which) -> {
                        handler.proceed();   //点击确认继续浏览
                    });
                //设置返回按钮，并添加监听事件
                builder.setNegativeButton(getString(R.string.cancel),
                    (dialog, which) -> handler.cancel());
                // Back on key-up cancels the paused load and closes the prompt. Returning true
                // stops the default back handling.
                builder.setOnKeyListener((dialog, which, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_UP && which
                        == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                });
                //利用builder生成dialog，并且show出来
                builder.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The true return tells the WebView to skip its own handling. The navigation then
                // goes to an outside app or is loaded in this view directly.
                return shouldOverrideUrlLoadingC(view, url);
            }
        });
        ((WebViewDialogBinding) mBinding).webView
            .setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX,
                oldScrollY) -> onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY));
        if (!TextUtils.isEmpty(url)) {
            ((WebViewDialogBinding) mBinding).webView.loadUrl(url);
        }
    }

    /**
     * handlerProtocol gets no title. For URLs it does not claim, the view loads them itself, so
     * the method returns true either way.
     */
    protected boolean shouldOverrideUrlLoadingC(WebView view, String url) {
        if (handlerProtocol(getActivity(), url, null)) {
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    /**
     * Puts both values into the arguments Bundle, where initView reads them back after the
     * fragment is created.
     */
    public static void show(FragmentManager fragmentManager, String url, String title) {
        WebViewDialog webViewDialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        webViewDialog.setArguments(bundle);
        webViewDialog.show(fragmentManager);
    }

    /**
     * Returns false for empty URLs and for any URL not starting with one of the two prefixes. For
     * a match it tries one app package, then a second, then any handler. startActivity throws when
     * no activity resolves, which moves on to the next attempt. It returns false only if all three
     * throw.
     */
    public static boolean handlerProtocol(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("https://t.me/") || url.startsWith("https://telegram.me/")) {
            // Rewrites the first prefix to the second, so every attempt receives the same form.
            url = url.replace("https://t.me/", "https://telegram.me/");
            try {
                Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .setPackage(
                        "org.thunderdog.challegram");
                // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    telegram.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(telegram);
                return true;
            } catch (Exception e) {
                try {
                    Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .setPackage(
                                    "org.telegram.messenger");
                    if (!(context instanceof Activity)) {
                        telegram.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(telegram);
                    return true;
                } catch (Exception ex1) {

                    try {
                        // With no package set, the system resolves the link to any app that
                        // accepts it.
                        Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (!(context instanceof Activity)) {
                            telegram.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(telegram);
                        return true;
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int setRootView() {
        return 2131559176;
    }
}
