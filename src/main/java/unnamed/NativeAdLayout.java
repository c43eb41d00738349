/*
 * FrameLayout that fills its child views from a NativeAd and registers them with its NativeAdView.
 * bind first reads the ad's fields and rewrites the call to action in lowercase with a title-cased
 * first letter. It then puts either the star rating or the store or advertiser text into one
 * shared slot, shows or hides the icon, and sets the body when a body view exists. Last, it hands
 * the ad to the NativeAdView. The headline, store, rating, icon and button fields are used without
 * null checks, so they must be set before bind runs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.utils.antivirustoolkit.ui.native_ads.NativeRatingView;

import java.util.Locale;

import kotlin.text.CharsKt;

public final class NativeAdLayout extends FrameLayout implements NativeAdRenderer {
    public NativeAdView adView;
    public TextView headlineView, storeView, bodyView;
    public Button callToActionView;
    public NativeRatingView ratingView;
    public ImageView iconView;

    @Override
    public final void bind(NativeAd nativeAd) {
        TextView bodyTextView = bodyView;
        ImageView imageView = iconView;
        TextView headlineTextView = headlineView;
        Button callToActionButton = callToActionView;
        NativeRatingView nativeRatingView = ratingView;
        TextView storeTextView = storeView;
        NativeAdView nativeAdView = adView;

        String headline = null;
        String body = null;
        String cta = null;
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        headline = nativeAd.getHeadline();
        body = nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        if (callToAction != null) {
            // Example: "INSTALL NOW" becomes "install now" here and "Install now" below.
            // Locale.ROOT keeps the lowercasing the same whatever the device language.
            String lowerCase = callToAction.toLowerCase(Locale.ROOT);
            String capitalized = lowerCase;
            if (lowerCase != null) {
                // Capitalize the first letter of the call to action.
                if (lowerCase.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char firstChar = lowerCase.charAt(0);
                    String first;
                    // Only a lowercase first character is title-cased, using the default locale; a
                    // digit or symbol is kept as it is.
                    if (Character.isLowerCase(firstChar)) {
                        Locale locale = Locale.getDefault();
                        first = CharsKt.titlecase(firstChar, locale);
                    } else {
                        first = String.valueOf(firstChar);
                    }
                    StringBuilder withFirst = sb.append(first);
                    String rest = lowerCase.substring(1);
                    capitalized = withFirst.append(rest).toString();
                }
            }
            cta = capitalized;
        }
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.VISIBLE);
        }
        nativeAdView.setCallToActionView(callToActionButton);
        nativeAdView.setHeadlineView(headlineTextView);
        storeTextView.setVisibility(View.VISIBLE);
        // The store text is used only when there is no advertiser; any non-empty advertiser wins
        // and its view is registered as the advertiser view. With store "S" and no advertiser the
        // slot shows "S"; with store "S" and advertiser "A" it shows "A"; with neither it shows an
        // empty string.
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            nativeAdView.setStoreView(storeTextView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(storeTextView);
            store = advertiser;
        } else {
            store = "";
        }
        headlineTextView.setText(headline);
        callToActionButton.setText(cta);
        // A positive rating takes the shared slot: the text view is hidden and the rating view is
        // shown and registered. A null rating, or one of zero or less, shows the text and hides
        // the rating view.
        if (starRating != null && starRating.doubleValue() > 0.0d) {
            storeTextView.setVisibility(View.GONE);
            nativeRatingView.setVisibility(View.VISIBLE);
            nativeRatingView.setRating((float) starRating.doubleValue());
            nativeAdView.setStarRatingView(nativeRatingView);
        } else {
            storeTextView.setText(store);
            storeTextView.setVisibility(View.VISIBLE);
            nativeRatingView.setVisibility(View.GONE);
        }
        if (icon != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(icon.getDrawable());
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The body view is optional; without it the body text is dropped and no body view is
        // registered.
        if (bodyTextView != null) {
            bodyTextView.setText(body);
            nativeAdView.setBodyView(bodyTextView);
        }
        // setNativeAd is called last, after every asset view has been registered above.
        nativeAdView.setNativeAd(nativeAd);
    }

    public NativeAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
