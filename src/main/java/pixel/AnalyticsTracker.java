package pixel;

import app.home.PartnerLinksViewModel;
import app.pixel.PixelConstants;
import app.pixel.PixelTracker;
import app.tabs.TabItem;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.catalogModel.ModuleModel;

/**
 * Pixels of the module screens: a click on a module's content and a click on a tab of a tabbed
 * module.
 */
public class AnalyticsTracker {

    private final PixelTracker.PixelTrackerBuilder tracker;

    public AnalyticsTracker(PixelTracker.PixelTrackerBuilder tracker) {
        this.tracker = tracker;
    }

    /**
     * Sends the product click of content contentIdx of item through the partner view model, with
     * the section and page of the screen. The module name is the parent's when the content sits in
     * a tab of it. An index outside the contents sends nothing.
     */
    public void trackContentClick(PartnerLinksViewModel viewModel, ModuleModel item, int contentIdx, String section, String page, ModuleModel parent) {
        if (item == null || item.getContenidos() == null || contentIdx < 0 || contentIdx >= item.getContenidos().size()) {
            return;
        }
        Contenido content = item.getContenidos().get(contentIdx);
        String moduleName = parent != null ? parent.getName() : item.getName();
        viewModel.trackPixelWithoutPageUrl(content, section, page, moduleName, item.getType());
    }

    /**
     * Sends the option click of a tab: label and tag are the section and page, the tab name the
     * product, and the module, position and type go as tag keys.
     */
    public void trackTab(TabItem tab) {
        tracker.setTypeCode(13)
                .setPageTitle(PixelConstants.MARKED_TYPE)
                .setPixelHost(PixelConstants.CK_OPTION_EVENT)
                .setFeatureName(tab.getLabel())
                .setSourceName(tab.getTag())
                .setProductName(tab.getTabName())
                .setKeyList(new String[]{PixelConstants.TAG_ID_KEY, PixelConstants.TAG_POSITION_KEY, PixelConstants.TAG_TYPE_KEY})
                .setValueList(new String[]{tab.getId(), Integer.toString(tab.getPosition()), tab.getIconUrl()})
                .build();
    }
}
