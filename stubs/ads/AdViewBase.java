package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for AdMob's BaseAdView (no ad server here): keeps what it is given and shows nothing. */
public class AdViewBase extends View {
    public LoadRequest request;
    public BannerSize adSize;
    public String adUnitId;

    public AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request, where AdMob's loadAd fetches an ad.
     */
    public void loadAd(LoadRequest request) {
        this.request = request;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
