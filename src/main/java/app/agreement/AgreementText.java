/*
 * Turns the agreement string resource into tappable text: three character ranges become spans that
 * open WebViewActivity on a document page, and each range is also colored with text_highlight.
 * apply builds the spannable, lets taps reach the spans and sets the result on the given view. The
 * three span classes differ only in the title resource and URL they pass to WebViewActivity. Each
 * span keeps the Context it was built with and turns off the default link underline.
 */
package app.agreement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.util.ApiUrls;

import com.solmezo.motion.R;
import com.solmezo.motion.ui.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementText {
    /**
     * Shared instance; apply keeps no state between calls.
     */
    public static final AgreementText instance = new AgreementText();

    public final void apply(Context context, AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appCompatTextView, "appCompatTextView");
        // The whole resource string is appended once, and the spans below are laid over character
        // ranges of it.
        SpannableStringBuilder builder = new SpannableStringBuilder().append(context.getResources().getString(R.string.setting_private_user_protocol));
        // Offsets are fixed character positions in the string resource: 0–8, 9–15 and 16–25, with
        // the end exclusive, so characters 8 and 15 stay plain. Rewording the string needs new
        // offsets, and a string shorter than 25 characters makes setSpan throw.
        builder.setSpan(new UserAgreementSpan(context), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each clickable range gets its own ForegroundColorSpan, because the spans'
        // updateDrawState overrides do not call the default and so never apply a link color.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_highlight)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyPolicySpan(context), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_highlight)), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ThirdPartyPolicySpan(context), 16, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_highlight)), 16, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick,
        // so the three spans would never open anything.
        appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
        appCompatTextView.setText(builder);
    }

    /**
     * Keeps the Context passed to apply for as long as the span exists, which is as long as the
     * text holding it.
     */
    public static final class UserAgreementSpan extends ClickableSpan {
        public final Context context;

        public UserAgreementSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");
            StringBuilder sb = new StringBuilder();
            sb.append("https://docs.example/userAgreement/");
            Context ctx = this.context;
            // Opens WebViewActivity titled with user_use_protocol on a fixed URL; the
            // StringBuilder only wraps that constant.
            WebViewActivity.Companion.launch(ctx, ctx.getResources().getString(R.string.user_use_protocol), sb.toString(), null);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            // The default ClickableSpan drawing would underline the range and apply the link
            // color; this override only clears the underline, so the color comes from the
            // ForegroundColorSpan added in apply.
            textPaint.setUnderlineText(false);
        }
    }

    public static final class PrivacyPolicySpan extends ClickableSpan {
        public final Context context;

        public PrivacyPolicySpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");
            StringBuilder sb = new StringBuilder();
            sb.append("https://docs.example/policy/");
            Context ctx = this.context;
            // Same flow as UserAgreementSpan, with the user_private_protocol title and its own
            // fixed URL.
            WebViewActivity.Companion.launch(ctx, ctx.getResources().getString(R.string.user_private_protocol), sb.toString(), null);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            textPaint.setUnderlineText(false);
        }
    }

    public static final class ThirdPartyPolicySpan extends ClickableSpan {
        public final Context context;

        public ThirdPartyPolicySpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");
            // Unlike the other two spans, this URL is read from ApiUrls on each tap instead of
            // being a constant.
            StringBuilder sb = new StringBuilder(ApiUrls.getThirdPartyPolicyUrl());
            Context ctx = this.context;
            WebViewActivity.Companion.launch(ctx, ctx.getResources().getString(R.string.user_third_private_protocol), sb.toString(), null);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            textPaint.setUnderlineText(false);
        }
    }
}
