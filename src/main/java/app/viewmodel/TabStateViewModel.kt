package app.viewmodel

import androidx.lifecycle.ViewModel

class TabStateViewModel : ViewModel() {
    var visible: Boolean = false
    @JvmField
    var restored = false
    var position: Int = -1
    /**
     * -1 means no tab is saved.
     */
    private var detailId: Int = -1
    private var tabIndex: Int = -1

    override fun onCleared() {
        super.onCleared()
        // Only position is reset; the saved detail and tab survive.
        position = -1
    }

    // The saved tab only applies to the detail it was saved for
    fun getTabIndexFor(detailId: Int): Int =
        if (this.detailId == detailId) tabIndex else -1

    fun saveTab(detailId: Int, tabIndex: Int) {
        this.detailId = detailId
        this.tabIndex = tabIndex
    }
}
