package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Holds the view of download_season_item, the title row of a season in the downloads list. A
 * subclass finds it.
 */
public abstract class DownloadSeasonItemBinding extends ViewDataBinding {

    public final TextView seasonTitle;

    protected DownloadSeasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView seasonTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonTitle = seasonTitle;
    }

    public static DownloadSeasonItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.download_season_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
