/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass.
 * getDataBinder first maps the R.layout id to a dense internal id from 1 to 155 through the static
 * layoutIds table, which is filled once in the static initializer and only read after that. The
 * internal id picks one of four createBindingsGroup methods. Each of those switches on the id and
 * compares the root view's tag with the exact tag strings of that layout's resource-folder
 * variants (default, sw600dp, sw600dp-land) to choose the binding class. Unknown layouts yield
 * null, a missing tag raises RuntimeException, and a known layout with an unrecognised tag raises
 * IllegalArgumentException; collectDependencies supplies one further mapper from the data binding
 * library.
 */
package com.callarix.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonBindingImpl;
import app.databinding.AntiFraudBinding;
import app.databinding.AuraButtonsBinding;
import app.databinding.AuraFragmentBindingImpl;
import app.databinding.AuraHelpBinding;
import app.databinding.AuraNormalBinding;
import app.databinding.AuraNormalTooltipBinding;
import app.databinding.AuraResponseItemBinding;
import app.databinding.AuraSuggestionsBinding;
import app.databinding.AuraTermsBinding;
import app.databinding.AuraUnloggedBinding;
import app.databinding.AutologinBinding;
import app.databinding.AutologinFragmentBinding;
import app.databinding.AutologinRememberBinding;
import app.databinding.AutologinRemeberAkFragmentBindingSw600dpImpl;
import app.databinding.AvatarBinding;
import app.databinding.AvatarViewBinding;
import app.databinding.ButtonIconBinding;
import app.databinding.CastExpandedActivityBinding;
import app.databinding.ActivityCastExpandedControllerBindingSw600dpLandImpl;
import app.databinding.SettingsFragmentBindingImpl;
import app.databinding.CastVolumeFragmentBinding;
import app.databinding.ChannelItemBinding;
import app.databinding.ButtonDownloadsBindingImpl;
import app.databinding.ChannelShimmerBinding;
import app.databinding.ChapterBinding;
import app.databinding.ChapterItemBinding;
import app.databinding.CollectionItemBinding;
import app.databinding.CollectionListItemVerticalContentBindingImpl;
import app.databinding.ConcurrencyPopupFragmentBindingImpl;
import app.databinding.ConditionsPopupBinding;
import app.databinding.CustomSwitchLayoutBindingImpl;
import app.databinding.FragmentTransparentPlayerBindingImpl;
import app.databinding.PlayerActivityBindingSw600dpImpl;
import app.databinding.ItemModuleContentVerticalBindingImpl;
import app.databinding.ContentDetailBinding;
import app.databinding.ItemDetailDetallesBindingSw600dpImpl;
import app.databinding.ContentEpisodesBinding;
import app.databinding.ItemDetailEpisodiosBindingSw600dpLandImpl;
import app.databinding.ContentExtrasBinding;
import app.databinding.ContentImageBinding;
import app.databinding.ContentImageBindingImpl;
import app.databinding.CreateProfileBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.DetailFragmentBindingImpl;
import app.databinding.DetailInfoDialogFragmentBinding;
import app.databinding.PopupVersionDialogFragmentBindingImpl;
import app.databinding.DownloadDialogFragmentBinding;
import app.databinding.DownloadSettingsFragmentBindingImpl;
import app.databinding.DownloadSettingsContentBinding;
import app.databinding.DownloadSettingsFragmentBindingSw600dpImpl;
import app.databinding.DownloadTextBinding;
import app.databinding.DownloadItemBinding;
import app.databinding.EditProfileBindingImpl;
import app.databinding.SearcherSearchViewBindingImpl;
import app.databinding.EmissionBinding;
import app.databinding.EmissionDetailBinding;
import app.databinding.EmissionDetailToolbarBinding;
import app.databinding.EpgBinding;
import app.databinding.EpgBottomSheetBinding;
import app.databinding.EpgFragmentBindingSw600dpImpl;
import app.databinding.EpgEventsFragmentBindingSw600dpLandImpl;
import app.databinding.EpgFragmentBindingSw600dpLandImpl;
import app.databinding.EpgGridErrorDialogFragmentBindingImpl;
import app.databinding.EpgGridEventItemBindingImpl;
import app.databinding.EpgGridChannelItemBindingImpl;
import app.databinding.EpgGridFragmentBindingImpl;
import app.databinding.EpgLinesBinding;
import app.databinding.EpgEventsFragmentBindingImpl;
import app.databinding.EpgEventsFragmentBindingSw600dpImpl;
import app.databinding.EpisodesBinding;
import app.databinding.ErrorInitDataBindingImpl;
import app.databinding.EventDetailBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterImageBinding;
import app.databinding.FilterItemBinding;
import app.databinding.FilterListFragmentBinding;
import app.databinding.FiltersFragmentBinding;
import app.databinding.CollectionFragmentBindingSw600dpLandImpl;
import app.databinding.ForgottenDataBinding;
import app.databinding.HomeActivityBindingSw600dpImpl;
import app.databinding.HomeBinding;
import app.databinding.HomeFragmentBindingSw600dpLandImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.IconProgressBinding;
import app.databinding.ProfilesPinLayoutItemBindingImpl;
import app.databinding.ItemFilterParameterTextBindingImpl;
import app.databinding.ImagePromoBinding;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.ItemDetailBindingSw600dpImpl;
import app.databinding.LayoutHeaderLoggedBindingImpl;
import app.databinding.ProfileAvatarFragmentBindingSw600dpImpl;
import app.databinding.ProfileAvatarFragmentBindingSw600dpLandImpl;
import app.databinding.LikeDialogFragmentBinding;
import app.databinding.EpgListItemLoadingBindingImpl;
import app.databinding.ViewHorizontalDragBindingImpl;
import app.databinding.LoginMovistarBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginAfterUnlinkedFragmentBindingSw600dpLandImpl;
import app.databinding.LoginErrorBinding;
import app.databinding.LoginErrorFragmentBindingSw600dpImpl;
import app.databinding.LoginErrorFragmentBindingSw600dpLandImpl;
import app.databinding.ProfilesPasswordFragmentBindingImpl;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.LoginFragmentBindingSw600dpImpl;
import app.databinding.LoginHeaderBinding;
import app.databinding.LoginInitDataErrorBinding;
import app.databinding.LoginInitDataErrorFragmentBindingImpl;
import app.databinding.LoginMultiOffersFragmentBindingImpl;
import app.databinding.LoginMultiOffersFragmentBindingSw600dpLandImpl;
import app.databinding.LoginMultiOffersFragmentBinding;
import app.databinding.LoginVoucherFragmentBindingImpl;
import app.databinding.LoginVoucherFragmentBindingSw600dpImpl;
import app.databinding.LoginVoucherInfoBinding;
import app.databinding.LoginVoucherInfoBindingImpl;
import app.databinding.MainNavBarBinding;
import app.databinding.MatchDetailBinding;
import app.databinding.MediaCardBindingImpl;
import app.databinding.MenuBinding;
import app.databinding.MenuFragmentBindingSw600dpImpl;
import app.databinding.ModulesBinding;
import app.databinding.NavBarBinding;
import app.databinding.HomeActivityBindingImpl;
import app.databinding.CircleProgressBinding;
import app.databinding.NextEpisodeBinding;
import app.databinding.CustomBingeWatchingBindingSw600dpImpl;
import app.databinding.NoPartnerDialogFragmentBindingImpl;
import app.databinding.NovideoPopupFragmentBindingImpl;
import app.databinding.NotificationsFragmentBindingImpl;
import app.databinding.NotificationsBinding;
import app.databinding.NotificationsFragmentBindingSw600dpLandImpl;
import app.databinding.OfflineFragmentBindingImpl;
import app.databinding.SearcherTagViewBindingImpl;
import app.databinding.PinChangeFragmentBinding;
import app.databinding.PinIdentificationBinding;
import app.databinding.PinItemsBinding;
import app.databinding.PlayerActivityBindingImpl;
import app.databinding.PlayerBinding;
import app.databinding.FragmentVodVideoViewBindingSw600dpImpl;
import app.databinding.PlayerControlsBinding;
import app.databinding.LayoutStbExpandedRemoteTrickPlayBindingImpl;
import app.databinding.LayoutStbExpandedRemoteTrickPlayBindingSw600dpImpl;
import app.databinding.PlayerControlsBindingImpl;
import app.databinding.PlayerFragmentBinding;
import app.databinding.FragmentLiveVideoViewBindingImpl;
import app.databinding.PopupTitleTextButtonFragmentBindingImpl;
import app.databinding.PopupAutologinDialogFragmentBindingImpl;
import app.databinding.PopupCloseLoginBinding;
import app.databinding.PopupAuraNotAvailableFragmentBindingImpl;
import app.databinding.PopupDialogFragmentBindingImpl;
import app.databinding.PopupDeleteDownloadDialogFragmentBindingImpl;
import app.databinding.ErrorDialogBindingImpl;
import app.databinding.PopupProfilesDialogFragmentBindingImpl;
import app.databinding.ItemPromoNormalModuleBindingImpl;
import app.databinding.ItemPromoVerticalModuleBindingSw600dpImpl;
import app.databinding.PromoBannerBinding;
import app.databinding.PromoCardBinding;
import app.databinding.ItemPromoBindingImpl;
import app.databinding.ItemPromoNormalModuleBindingSw600dpImpl;
import app.databinding.ProfileAvatarBinding;
import app.databinding.ProfileAvatarWithNameHolderBindingSw600dpImpl;
import app.databinding.ProfileAvatarEditBinding;
import app.databinding.ProfileAvatarWithNameBindingImpl;
import app.databinding.ProfileAvatarWithNameHolderBindingImpl;
import app.databinding.ProfileEditBinding;
import app.databinding.ProfileCreationFragmentBindingImpl;
import app.databinding.ProfileCreationFragmentBindingSw600dpLandImpl;
import app.databinding.ProfileEditFragmentBindingImpl;
import app.databinding.ProfileFragmentBindingSw600dpImpl;
import app.databinding.ProfileHeaderBinding;
import app.databinding.LayoutHeaderLoggedBindingSw600dpImpl;
import app.databinding.ProfileAvatarsBinding;
import app.databinding.ProfilesBinding;
import app.databinding.ProfilesFragmentBinding;
import app.databinding.RecordDialogFragmentBindingImpl;
import app.databinding.EpgListItemBindingImpl;
import app.databinding.RemoteControlDialogBinding;
import app.databinding.LayoutStbExpandedNumericBindingImpl;
import app.databinding.DownloadsFragmentBindingImpl;
import app.databinding.FragmentTransparentBindingImpl;
import app.databinding.EpgListItemHideBindingImpl;
import app.databinding.RootedDialogBinding;
import app.databinding.ProfileAvatarFragmentBindingImpl;
import app.databinding.SearchResultsBinding;
import app.databinding.SearchResultsBindingImpl;
import app.databinding.SearcherButtonsBinding;
import app.databinding.SearcherTagsBinding;
import app.databinding.SeasonBinding;
import app.databinding.SeasonDescriptionBinding;
import app.databinding.ItemEpisodesSeasonDescriptionBindingSw600dpImpl;
import app.databinding.SeasonItemBindingImpl;
import app.databinding.SeasonTitleBinding;
import app.databinding.SettingsDetailDownloadBinding;
import app.databinding.SettingsDetailNotificationsFragmentBindingImpl;
import app.databinding.SettingsDetailNotificationsFragmentBindingSw600dpImpl;
import app.databinding.SettingsDetailNotificationsFragmentBindingSw600dpLandImpl;
import app.databinding.SettingsFragmentBindingSw600dpImpl;
import app.databinding.SettingsFragmentBindingSw600dpLandImpl;
import app.databinding.SettingsItemBinding;
import app.databinding.SettingsQualityDetailBinding;
import app.databinding.SettingsDetailDownloadFragmentBindingSw600dpLandImpl;
import app.databinding.ShareDialogFragmentBindingImpl;
import app.databinding.SimilarContentBinding;
import app.databinding.SimilarRelatedBinding;
import app.databinding.ItemDetailExtrasBindingImpl;
import app.databinding.SplashLoadingBinding;
import app.databinding.SplashFragmentBindingSw600dpImpl;
import app.databinding.StbCardBinding;
import app.databinding.StbCurrentBinding;
import app.databinding.StbExpandedBinding;
import app.databinding.ActivityStbExpandedControllerBindingSw600dpImpl;
import app.databinding.LayoutStbExpandedNumericBindingSw600dpImpl;
import app.databinding.LayoutStbExpandedRemoteBindingSw600dpImpl;
import app.databinding.StbRemoteControlBinding;
import app.databinding.StopWatchingDialogBinding;
import app.databinding.TabsBinding;
import app.databinding.TabModuleBinding;
import app.databinding.SearcherButtonStateBindingImpl;
import app.databinding.ButtonVersionPopupMarketBindingImpl;
import app.databinding.ButtonVersionPopupBindingImpl;
import app.databinding.ItemAuraSuggestionsTextBindingImpl;
import app.databinding.ItemTopicBindingImpl;
import app.databinding.TrackSelectorBinding;
import app.databinding.TracksDialogBinding;
import app.databinding.VolumeControlsBinding;
import app.databinding.WarningBinding;
import app.databinding.WarningDialogBinding;
import app.databinding.WebViewBinding;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields: every call reads the static layoutIds table and the static LAYOUT_
 * constants, so the result depends only on the arguments passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 155 with no gaps, in alphabetical order of layout name, except
   * LAYOUT_ERRORDIALOG, which is appended at 155. Zero is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not
   * handle. The number also decides which factory group owns the layout, so renumbering an entry
   * moves its case to another group method.
   */
  private static final int LAYOUT_ACTIONBUTTON3LAYOUT = 1;
  private static final int LAYOUT_ACTIVITYCASTEXPANDEDCONTROLLER = 2;
  private static final int LAYOUT_ACTIVITYSTBEXPANDEDCONTROLLER = 3;
  /**
   * activity_web_view has only a default-folder variant, so a single tag string is accepted for
   * it.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;
  private static final int LAYOUT_AURAFRAGMENT = 5;
  private static final int LAYOUT_AURANORMALBUTTONSLAYOUT = 6;
  private static final int LAYOUT_AURANORMALLAYOUT = 7;
  private static final int LAYOUT_AURANORMALTOOLTIPLAYOUT = 8;
  private static final int LAYOUT_AURATERMSLAYOUT = 9;
  private static final int LAYOUT_AURAUNLOGGEDLAYOUT = 10;
  private static final int LAYOUT_AUTOLOGINAKFRAGMENT = 11;
  private static final int LAYOUT_AUTOLOGINREMEBERAKFRAGMENT = 12;
  private static final int LAYOUT_BUTTONDOWNLOADS = 13;
  private static final int LAYOUT_BUTTONVERSIONPOPUP = 14;
  private static final int LAYOUT_BUTTONVERSIONPOPUPMARKET = 15;
  private static final int LAYOUT_CASTVOLUMEDIALOGFRAGMENT = 16;
  private static final int LAYOUT_COLLECTIONFRAGMENT = 17;
  private static final int LAYOUT_COLLECTIONLISTITEMHORIZONTALCONTENT = 18;
  private static final int LAYOUT_COLLECTIONLISTITEMVERTICALCONTENT = 19;
  private static final int LAYOUT_CONCURRENCYPOPUPFRAGMENT = 20;
  private static final int LAYOUT_CUSTOMBINGEWATCHING = 21;
  private static final int LAYOUT_CUSTOMDETAILMAINBUTTON = 22;
  private static final int LAYOUT_CUSTOMSWITCHLAYOUT = 23;
  private static final int LAYOUT_DETAILFRAGMENT = 24;
  private static final int LAYOUT_DETAILINFODIALOGFRAGMENT = 25;
  private static final int LAYOUT_DOWNLOADDIALOGFRAGMENT = 26;
  private static final int LAYOUT_DOWNLOADSEASONITEM = 27;
  private static final int LAYOUT_DOWNLOADSETTINGSFRAGMENT = 28;
  private static final int LAYOUT_DOWNLOADSFRAGMENT = 29;
  private static final int LAYOUT_DOWNLOADSITEMACTIONVIEW = 30;
  private static final int LAYOUT_DOWNLOADSLEGACYLIST = 31;
  private static final int LAYOUT_DOWNLOADSLISTITEM = 32;
  private static final int LAYOUT_EPGEVENTSFRAGMENT = 33;
  private static final int LAYOUT_EPGFRAGMENT = 34;
  private static final int LAYOUT_EPGGRIDCHANNELITEM = 35;
  private static final int LAYOUT_EPGGRIDERRORDIALOGFRAGMENT = 36;
  private static final int LAYOUT_EPGGRIDEVENTBOTTOMSHEET = 37;
  private static final int LAYOUT_EPGGRIDEVENTITEM = 38;
  private static final int LAYOUT_EPGGRIDFRAGMENT = 39;
  private static final int LAYOUT_EPGGRIDHOURSITEM = 40;
  private static final int LAYOUT_EPGLISTITEM = 41;
  private static final int LAYOUT_EPGLISTITEMHIDE = 42;
  private static final int LAYOUT_EPGLISTITEMLOADING = 43;
  /**
   * fragment_incidence_mode accepts the default and sw600dp folder tags, and the two bind to
   * different classes.
   */
  private static final int LAYOUT_FRAGMENTINCIDENCEMODE = 44;
  private static final int LAYOUT_FRAGMENTLIVEVIDEOVIEW = 45;
  private static final int LAYOUT_FRAGMENTTRANSPARENT = 46;
  private static final int LAYOUT_FRAGMENTTRANSPARENTPLAYER = 47;
  private static final int LAYOUT_FRAGMENTVODVIDEOVIEW = 48;
  private static final int LAYOUT_HOMEACTIVITY = 49;
  /**
   * 50 is the last id in group one: (50 - 1) / 50 = 0. The next id, 51, gives (51 - 1) / 50 = 1
   * and moves to group two.
   */
  private static final int LAYOUT_HOMEFRAGMENT = 50;
  /**
   * First id handled by createBindingsGroupTwo; ids 51 to 100 share that method.
   */
  private static final int LAYOUT_ITEMAURAHELP = 51;
  private static final int LAYOUT_ITEMAURARESPONSETEXTHOR = 52;
  private static final int LAYOUT_ITEMAURASUGGESTIONSTEXT = 53;
  private static final int LAYOUT_ITEMAURASUGGESTIONSTEXTHOR = 54;
  private static final int LAYOUT_ITEMCARDVERTICALAVATAR = 55;
  private static final int LAYOUT_ITEMDETAIL = 56;
  private static final int LAYOUT_ITEMDETAILDETALLES = 57;
  private static final int LAYOUT_ITEMDETAILEPISODIOS = 58;
  private static final int LAYOUT_ITEMDETAILEXTRAS = 59;
  private static final int LAYOUT_ITEMDETAILSIMILARES = 60;
  private static final int LAYOUT_ITEMDETAILTOOLBAREMISSIONINFO = 61;
  private static final int LAYOUT_ITEMDETAILTOOLBARNORMAL = 62;
  private static final int LAYOUT_ITEMDETAILTOOLBARSPORTS = 63;
  private static final int LAYOUT_ITEMEPISODESCHAPTER = 64;
  private static final int LAYOUT_ITEMEPISODESSEASON = 65;
  private static final int LAYOUT_ITEMEPISODESSEASONDESCRIPTION = 66;
  private static final int LAYOUT_ITEMFILTERICON = 67;
  private static final int LAYOUT_ITEMFILTERPARAMETERTEXT = 68;
  private static final int LAYOUT_ITEMFILTERTEXT = 69;
  private static final int LAYOUT_ITEMFILTERTEXTICON = 70;
  private static final int LAYOUT_ITEMMODULE = 71;
  private static final int LAYOUT_ITEMMODULECHANNEL = 72;
  private static final int LAYOUT_ITEMMODULECONTENTHORIZONTAL = 73;
  private static final int LAYOUT_ITEMMODULECONTENTVERTICAL = 74;
  private static final int LAYOUT_ITEMMODULEVERMASCHANNELS = 75;
  private static final int LAYOUT_ITEMMODULEVERMASHORIZONTAL = 76;
  private static final int LAYOUT_ITEMMODULEVERMASVERTICAL = 77;
  private static final int LAYOUT_ITEMPROMO = 78;
  private static final int LAYOUT_ITEMPROMONORMALMODULE = 79;
  private static final int LAYOUT_ITEMPROMOVERTICALMODULE = 80;
  private static final int LAYOUT_ITEMSETTINGSLIST = 81;
  private static final int LAYOUT_ITEMTOPIC = 82;
  private static final int LAYOUT_LAYOUTANTIFRAUD = 83;
  /**
   * The only accepted tag for layout_fragment_summary is the sw600dp one; a view inflated from a
   * default-folder copy of this layout would be rejected.
   */
  private static final int LAYOUT_LAYOUTFRAGMENTSUMMARY = 84;
  private static final int LAYOUT_LAYOUTHEADERLOGGED = 85;
  private static final int LAYOUT_LAYOUTHEADERUNLOGGED = 86;
  private static final int LAYOUT_LAYOUTSTBEXPANDEDCONTROLS = 87;
  private static final int LAYOUT_LAYOUTSTBEXPANDEDNUMERIC = 88;
  private static final int LAYOUT_LAYOUTSTBEXPANDEDREMOTE = 89;
  private static final int LAYOUT_LAYOUTSTBEXPANDEDREMOTETRICKPLAY = 90;
  private static final int LAYOUT_LOGINAFTERUNLINKEDFRAGMENT = 91;
  private static final int LAYOUT_LOGINERRORFRAGMENT = 92;
  private static final int LAYOUT_LOGINFORGOTTENDATAFRAGMENT = 93;
  private static final int LAYOUT_LOGINFRAGMENT = 94;
  private static final int LAYOUT_LOGININITDATAERRORFRAGMENT = 95;
  private static final int LAYOUT_LOGINMULTIOFFERSFRAGMENT = 96;
  private static final int LAYOUT_LOGINVOUCHERFRAGMENT = 97;
  private static final int LAYOUT_LOGINVOUCHERINFOFRAGMENT = 98;
  private static final int LAYOUT_MENUFRAGMENT = 99;
  /**
   * Last id of group two: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_MODULESFRAGMENT = 100;
  /**
   * First id of group three: (101 - 1) / 50 = 2, routed to createBindingsGroupThree.
   */
  private static final int LAYOUT_NAVBARMENUBUTTONCUSTOM = 101;
  private static final int LAYOUT_NEWNAVBAR = 102;
  private static final int LAYOUT_NOPARTNERDIALOGFRAGMENT = 103;
  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 104;
  private static final int LAYOUT_NOVIDEOPOPUPFRAGMENT = 105;
  private static final int LAYOUT_OFFLINEFRAGMENT = 106;
  private static final int LAYOUT_PLAYERACTIVITY = 107;
  private static final int LAYOUT_POPUPAURANOTAVAILABLEFRAGMENT = 108;
  private static final int LAYOUT_POPUPAUTOLOGINDIALOGFRAGMENT = 109;
  private static final int LAYOUT_POPUPCLOSELOGINDIALOGFRAGMENT = 110;
  private static final int LAYOUT_POPUPCONDICIONESDESCARGAFRAGMENT = 111;
  private static final int LAYOUT_POPUPDELETEDOWNLOADDIALOGFRAGMENT = 112;
  /**
   * popup_dialog_delete_profile, like layout_fragment_summary, is matched only through its sw600dp
   * tag.
   */
  private static final int LAYOUT_POPUPDIALOGDELETEPROFILE = 113;
  private static final int LAYOUT_POPUPDIALOGFRAGMENT = 114;
  private static final int LAYOUT_POPUPPROFILESDIALOGFRAGMENT = 115;
  private static final int LAYOUT_POPUPROOTDEVICEDIALOGFRAGMENT = 116;
  private static final int LAYOUT_POPUPTITLETEXTBUTTONFRAGMENT = 117;
  private static final int LAYOUT_POPUPTRACKSDIALOG = 118;
  private static final int LAYOUT_POPUPVERSIONDIALOGFRAGMENT = 119;
  private static final int LAYOUT_PROFILEAVATARFRAGMENT = 120;
  private static final int LAYOUT_PROFILEAVATARIMAGECUSTOM = 121;
  private static final int LAYOUT_PROFILEAVATARNONAME = 122;
  private static final int LAYOUT_PROFILEAVATARWITHNAME = 123;
  private static final int LAYOUT_PROFILEAVATARWITHNAMEHOLDER = 124;
  private static final int LAYOUT_PROFILECREATIONFRAGMENT = 125;
  private static final int LAYOUT_PROFILEEDITFRAGMENT = 126;
  private static final int LAYOUT_PROFILEFRAGMENT = 127;
  private static final int LAYOUT_PROFILELISTAVATARS = 128;
  private static final int LAYOUT_PROFILELISTAVATARSHOLDER = 129;
  private static final int LAYOUT_PROFILESMODIFYPINFRAGMENT = 130;
  private static final int LAYOUT_PROFILESPASSWORDFRAGMENT = 131;
  private static final int LAYOUT_PROFILESPINFRAGMENT = 132;
  private static final int LAYOUT_PROFILESPINLAYOUT = 133;
  private static final int LAYOUT_PROFILESPINLAYOUTITEM = 134;
  private static final int LAYOUT_RATEDIALOGFRAGMENT = 135;
  private static final int LAYOUT_RECORDDIALOGFRAGMENT = 136;
  private static final int LAYOUT_SEARCHERBUTTONSTATE = 137;
  private static final int LAYOUT_SEARCHERFRAGMENT = 138;
  private static final int LAYOUT_SEARCHERLINEARTAGVIEW = 139;
  private static final int LAYOUT_SEARCHERSEARCHVIEW = 140;
  private static final int LAYOUT_SEARCHERTAGVIEW = 141;
  private static final int LAYOUT_SEARCHERTOPBUTTONS = 142;
  private static final int LAYOUT_SETTINGSDETAILDOWNLOADFRAGMENT = 143;
  private static final int LAYOUT_SETTINGSDETAILNOTIFICATIONSFRAGMENT = 144;
  private static final int LAYOUT_SETTINGSFRAGMENT = 145;
  private static final int LAYOUT_SHAREDIALOGFRAGMENT = 146;
  private static final int LAYOUT_SPLASHFRAGMENT = 147;
  private static final int LAYOUT_STBCONTROLLERDIALOG = 148;
  private static final int LAYOUT_STBMINICONTROLLER = 149;
  /**
   * Last id of group three: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_STBVOLUMENDIALOG = 150;
  /**
   * First id of group four: (151 - 1) / 50 = 3, routed to createBindingsGroupFour.
   */
  private static final int LAYOUT_STOPWATCHINGDIALOGFRAGMENT = 151;
  private static final int LAYOUT_TRACKHOLDER = 152;
  private static final int LAYOUT_VIEWHORIZONTALDRAG = 153;
  private static final int LAYOUT_VIEWTABMODULETITLE = 154;
  /**
   * Sits after the alphabetical run and still falls in group four, since (155 - 1) / 50 = 3. A
   * layout added as 156 would also go to group four, and so would any id up to 200; 201 would need
   * a fifth group and a new case in getDataBinder.
   */
  private static final int LAYOUT_ERRORDIALOG = 155;

  /**
   * Maps each R.layout resource id to its internal LAYOUT_ id. The constructor argument sets only
   * the initial storage size. Lookups of resource ids never put here return 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(154);

  static {
    // Each put pairs one layout resource with its internal id. The order of the puts has no effect
    // on lookups, and putting the same resource key twice would keep only the later value. A
    // layout left out of this block is never bound by this mapper, even if a case for its internal
    // id exists below.
    layoutIds.put(R.layout.action_button_3_layout, LAYOUT_ACTIONBUTTON3LAYOUT);
    layoutIds.put(R.layout.activity_cast_expanded_controller, LAYOUT_ACTIVITYCASTEXPANDEDCONTROLLER);
    layoutIds.put(R.layout.activity_stb_expanded_controller, LAYOUT_ACTIVITYSTBEXPANDEDCONTROLLER);
    layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.aura_fragment, LAYOUT_AURAFRAGMENT);
    layoutIds.put(R.layout.aura_normal_buttons_layout, LAYOUT_AURANORMALBUTTONSLAYOUT);
    layoutIds.put(R.layout.aura_normal_layout, LAYOUT_AURANORMALLAYOUT);
    layoutIds.put(R.layout.aura_normal_tooltip_layout, LAYOUT_AURANORMALTOOLTIPLAYOUT);
    layoutIds.put(R.layout.aura_terms_layout, LAYOUT_AURATERMSLAYOUT);
    layoutIds.put(R.layout.aura_unlogged_layout, LAYOUT_AURAUNLOGGEDLAYOUT);
    layoutIds.put(R.layout.autologin_ak_fragment, LAYOUT_AUTOLOGINAKFRAGMENT);
    layoutIds.put(R.layout.autologin_remeber_ak_fragment, LAYOUT_AUTOLOGINREMEBERAKFRAGMENT);
    layoutIds.put(R.layout.button_downloads, LAYOUT_BUTTONDOWNLOADS);
    layoutIds.put(R.layout.button_version_popup, LAYOUT_BUTTONVERSIONPOPUP);
    layoutIds.put(R.layout.button_version_popup_market, LAYOUT_BUTTONVERSIONPOPUPMARKET);
    layoutIds.put(R.layout.cast_volume_dialog_fragment, LAYOUT_CASTVOLUMEDIALOGFRAGMENT);
    layoutIds.put(R.layout.collection_fragment, LAYOUT_COLLECTIONFRAGMENT);
    layoutIds.put(R.layout.collection_list_item_horizontal_content, LAYOUT_COLLECTIONLISTITEMHORIZONTALCONTENT);
    layoutIds.put(R.layout.collection_list_item_vertical_content, LAYOUT_COLLECTIONLISTITEMVERTICALCONTENT);
    layoutIds.put(R.layout.concurrency_popup_fragment, LAYOUT_CONCURRENCYPOPUPFRAGMENT);
    layoutIds.put(R.layout.custom_binge_watching, LAYOUT_CUSTOMBINGEWATCHING);
    layoutIds.put(R.layout.custom_detail_main_button, LAYOUT_CUSTOMDETAILMAINBUTTON);
    layoutIds.put(R.layout.custom_switch_layout, LAYOUT_CUSTOMSWITCHLAYOUT);
    layoutIds.put(R.layout.detail_fragment, LAYOUT_DETAILFRAGMENT);
    layoutIds.put(R.layout.detail_info_dialog_fragment, LAYOUT_DETAILINFODIALOGFRAGMENT);
    layoutIds.put(R.layout.download_dialog_fragment, LAYOUT_DOWNLOADDIALOGFRAGMENT);
    layoutIds.put(R.layout.download_season_item, LAYOUT_DOWNLOADSEASONITEM);
    layoutIds.put(R.layout.download_settings_fragment, LAYOUT_DOWNLOADSETTINGSFRAGMENT);
    layoutIds.put(R.layout.downloads_fragment, LAYOUT_DOWNLOADSFRAGMENT);
    layoutIds.put(R.layout.downloads_item_action_view, LAYOUT_DOWNLOADSITEMACTIONVIEW);
    layoutIds.put(R.layout.downloads_legacy_list, LAYOUT_DOWNLOADSLEGACYLIST);
    layoutIds.put(R.layout.downloads_list_item, LAYOUT_DOWNLOADSLISTITEM);
    layoutIds.put(R.layout.epg_events_fragment, LAYOUT_EPGEVENTSFRAGMENT);
    layoutIds.put(R.layout.epg_fragment, LAYOUT_EPGFRAGMENT);
    layoutIds.put(R.layout.epg_grid_channel_item, LAYOUT_EPGGRIDCHANNELITEM);
    layoutIds.put(R.layout.epg_grid_error_dialog_fragment, LAYOUT_EPGGRIDERRORDIALOGFRAGMENT);
    layoutIds.put(R.layout.epg_grid_event_bottom_sheet, LAYOUT_EPGGRIDEVENTBOTTOMSHEET);
    layoutIds.put(R.layout.epg_grid_event_item, LAYOUT_EPGGRIDEVENTITEM);
    layoutIds.put(R.layout.epg_grid_fragment, LAYOUT_EPGGRIDFRAGMENT);
    layoutIds.put(R.layout.epg_grid_hours_item, LAYOUT_EPGGRIDHOURSITEM);
    layoutIds.put(R.layout.epg_list_item, LAYOUT_EPGLISTITEM);
    layoutIds.put(R.layout.epg_list_item_hide, LAYOUT_EPGLISTITEMHIDE);
    layoutIds.put(R.layout.epg_list_item_loading, LAYOUT_EPGLISTITEMLOADING);
    layoutIds.put(R.layout.fragment_incidence_mode, LAYOUT_FRAGMENTINCIDENCEMODE);
    layoutIds.put(R.layout.fragment_live_video_view, LAYOUT_FRAGMENTLIVEVIDEOVIEW);
    layoutIds.put(R.layout.fragment_transparent, LAYOUT_FRAGMENTTRANSPARENT);
    layoutIds.put(R.layout.fragment_transparent_player, LAYOUT_FRAGMENTTRANSPARENTPLAYER);
    layoutIds.put(R.layout.fragment_vod_video_view, LAYOUT_FRAGMENTVODVIDEOVIEW);
    layoutIds.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    layoutIds.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    layoutIds.put(R.layout.item_aura_help, LAYOUT_ITEMAURAHELP);
    layoutIds.put(R.layout.item_aura_response_text_hor, LAYOUT_ITEMAURARESPONSETEXTHOR);
    layoutIds.put(R.layout.item_aura_suggestions_text, LAYOUT_ITEMAURASUGGESTIONSTEXT);
    layoutIds.put(R.layout.item_aura_suggestions_text_hor, LAYOUT_ITEMAURASUGGESTIONSTEXTHOR);
    layoutIds.put(R.layout.item_card_vertical_avatar, LAYOUT_ITEMCARDVERTICALAVATAR);
    layoutIds.put(R.layout.item_detail, LAYOUT_ITEMDETAIL);
    layoutIds.put(R.layout.item_detail_detalles, LAYOUT_ITEMDETAILDETALLES);
    layoutIds.put(R.layout.item_detail_episodios, LAYOUT_ITEMDETAILEPISODIOS);
    layoutIds.put(R.layout.item_detail_extras, LAYOUT_ITEMDETAILEXTRAS);
    layoutIds.put(R.layout.item_detail_similares, LAYOUT_ITEMDETAILSIMILARES);
    layoutIds.put(R.layout.item_detail_toolbar_emission_info, LAYOUT_ITEMDETAILTOOLBAREMISSIONINFO);
    layoutIds.put(R.layout.item_detail_toolbar_normal, LAYOUT_ITEMDETAILTOOLBARNORMAL);
    layoutIds.put(R.layout.item_detail_toolbar_sports, LAYOUT_ITEMDETAILTOOLBARSPORTS);
    layoutIds.put(R.layout.item_episodes_chapter, LAYOUT_ITEMEPISODESCHAPTER);
    layoutIds.put(R.layout.item_episodes_season, LAYOUT_ITEMEPISODESSEASON);
    layoutIds.put(R.layout.item_episodes_season_description, LAYOUT_ITEMEPISODESSEASONDESCRIPTION);
    layoutIds.put(R.layout.item_filter_icon, LAYOUT_ITEMFILTERICON);
    layoutIds.put(R.layout.item_filter_parameter_text, LAYOUT_ITEMFILTERPARAMETERTEXT);
    layoutIds.put(R.layout.item_filter_text, LAYOUT_ITEMFILTERTEXT);
    layoutIds.put(R.layout.item_filter_text_icon, LAYOUT_ITEMFILTERTEXTICON);
    layoutIds.put(R.layout.item_module, LAYOUT_ITEMMODULE);
    layoutIds.put(R.layout.item_module_channel, LAYOUT_ITEMMODULECHANNEL);
    layoutIds.put(R.layout.item_module_content_horizontal, LAYOUT_ITEMMODULECONTENTHORIZONTAL);
    layoutIds.put(R.layout.item_module_content_vertical, LAYOUT_ITEMMODULECONTENTVERTICAL);
    layoutIds.put(R.layout.item_module_ver_mas_channels, LAYOUT_ITEMMODULEVERMASCHANNELS);
    layoutIds.put(R.layout.item_module_ver_mas_horizontal, LAYOUT_ITEMMODULEVERMASHORIZONTAL);
    layoutIds.put(R.layout.item_module_ver_mas_vertical, LAYOUT_ITEMMODULEVERMASVERTICAL);
    layoutIds.put(R.layout.item_promo, LAYOUT_ITEMPROMO);
    layoutIds.put(R.layout.item_promo_normal_module, LAYOUT_ITEMPROMONORMALMODULE);
    layoutIds.put(R.layout.item_promo_vertical_module, LAYOUT_ITEMPROMOVERTICALMODULE);
    layoutIds.put(R.layout.item_settings_list, LAYOUT_ITEMSETTINGSLIST);
    layoutIds.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    layoutIds.put(R.layout.layout_antifraud, LAYOUT_LAYOUTANTIFRAUD);
    layoutIds.put(R.layout.layout_fragment_summary, LAYOUT_LAYOUTFRAGMENTSUMMARY);
    layoutIds.put(R.layout.layout_header_logged, LAYOUT_LAYOUTHEADERLOGGED);
    layoutIds.put(R.layout.layout_header_unlogged, LAYOUT_LAYOUTHEADERUNLOGGED);
    layoutIds.put(R.layout.layout_stb_expanded_controls, LAYOUT_LAYOUTSTBEXPANDEDCONTROLS);
    layoutIds.put(R.layout.layout_stb_expanded_numeric, LAYOUT_LAYOUTSTBEXPANDEDNUMERIC);
    layoutIds.put(R.layout.layout_stb_expanded_remote, LAYOUT_LAYOUTSTBEXPANDEDREMOTE);
    layoutIds.put(R.layout.layout_stb_expanded_remote_trick_play, LAYOUT_LAYOUTSTBEXPANDEDREMOTETRICKPLAY);
    layoutIds.put(R.layout.login_after_unlinked_fragment, LAYOUT_LOGINAFTERUNLINKEDFRAGMENT);
    layoutIds.put(R.layout.login_error_fragment, LAYOUT_LOGINERRORFRAGMENT);
    layoutIds.put(R.layout.login_forgotten_data_fragment, LAYOUT_LOGINFORGOTTENDATAFRAGMENT);
    layoutIds.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    layoutIds.put(R.layout.login_initdata_error_fragment, LAYOUT_LOGININITDATAERRORFRAGMENT);
    layoutIds.put(R.layout.login_multi_offers_fragment, LAYOUT_LOGINMULTIOFFERSFRAGMENT);
    layoutIds.put(R.layout.login_voucher_fragment, LAYOUT_LOGINVOUCHERFRAGMENT);
    layoutIds.put(R.layout.login_voucher_info_fragment, LAYOUT_LOGINVOUCHERINFOFRAGMENT);
    layoutIds.put(R.layout.menu_fragment, LAYOUT_MENUFRAGMENT);
    layoutIds.put(R.layout.modules_fragment, LAYOUT_MODULESFRAGMENT);
    layoutIds.put(R.layout.nav_bar_menu_button_custom, LAYOUT_NAVBARMENUBUTTONCUSTOM);
    layoutIds.put(R.layout.new_navbar, LAYOUT_NEWNAVBAR);
    layoutIds.put(R.layout.no_partner_dialog_fragment, LAYOUT_NOPARTNERDIALOGFRAGMENT);
    layoutIds.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    layoutIds.put(R.layout.novideo_popup_fragment, LAYOUT_NOVIDEOPOPUPFRAGMENT);
    layoutIds.put(R.layout.offline_fragment, LAYOUT_OFFLINEFRAGMENT);
    layoutIds.put(R.layout.player_activity, LAYOUT_PLAYERACTIVITY);
    layoutIds.put(R.layout.popup_aura_not_available_fragment, LAYOUT_POPUPAURANOTAVAILABLEFRAGMENT);
    layoutIds.put(R.layout.popup_autologin_dialog_fragment, LAYOUT_POPUPAUTOLOGINDIALOGFRAGMENT);
    layoutIds.put(R.layout.popup_close_login_dialog_fragment, LAYOUT_POPUPCLOSELOGINDIALOGFRAGMENT);
    layoutIds.put(R.layout.popup_condiciones_descarga_fragment, LAYOUT_POPUPCONDICIONESDESCARGAFRAGMENT);
    layoutIds.put(R.layout.popup_delete_download_dialog_fragment, LAYOUT_POPUPDELETEDOWNLOADDIALOGFRAGMENT);
    layoutIds.put(R.layout.popup_dialog_delete_profile, LAYOUT_POPUPDIALOGDELETEPROFILE);
    layoutIds.put(R.layout.popup_dialog_fragment, LAYOUT_POPUPDIALOGFRAGMENT);
    layoutIds.put(R.layout.popup_profiles_dialog_fragment, LAYOUT_POPUPPROFILESDIALOGFRAGMENT);
    layoutIds.put(R.layout.popup_root_device_dialog_fragment, LAYOUT_POPUPROOTDEVICEDIALOGFRAGMENT);
    layoutIds.put(R.layout.popup_title_text_button_fragment, LAYOUT_POPUPTITLETEXTBUTTONFRAGMENT);
    layoutIds.put(R.layout.popup_tracks_dialog, LAYOUT_POPUPTRACKSDIALOG);
    layoutIds.put(R.layout.popup_version_dialog_fragment, LAYOUT_POPUPVERSIONDIALOGFRAGMENT);
    layoutIds.put(R.layout.profile_avatar_fragment, LAYOUT_PROFILEAVATARFRAGMENT);
    layoutIds.put(R.layout.profile_avatar_image_custom, LAYOUT_PROFILEAVATARIMAGECUSTOM);
    layoutIds.put(R.layout.profile_avatar_no_name, LAYOUT_PROFILEAVATARNONAME);
    layoutIds.put(R.layout.profile_avatar_with_name, LAYOUT_PROFILEAVATARWITHNAME);
    layoutIds.put(R.layout.profile_avatar_with_name_holder, LAYOUT_PROFILEAVATARWITHNAMEHOLDER);
    layoutIds.put(R.layout.profile_creation_fragment, LAYOUT_PROFILECREATIONFRAGMENT);
    layoutIds.put(R.layout.profile_edit_fragment, LAYOUT_PROFILEEDITFRAGMENT);
    layoutIds.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    layoutIds.put(R.layout.profile_list_avatars, LAYOUT_PROFILELISTAVATARS);
    layoutIds.put(R.layout.profile_list_avatars_holder, LAYOUT_PROFILELISTAVATARSHOLDER);
    layoutIds.put(R.layout.profiles_modify_pin_fragment, LAYOUT_PROFILESMODIFYPINFRAGMENT);
    layoutIds.put(R.layout.profiles_password_fragment, LAYOUT_PROFILESPASSWORDFRAGMENT);
    layoutIds.put(R.layout.profiles_pin_fragment, LAYOUT_PROFILESPINFRAGMENT);
    layoutIds.put(R.layout.profiles_pin_layout, LAYOUT_PROFILESPINLAYOUT);
    layoutIds.put(R.layout.profiles_pin_layout_item, LAYOUT_PROFILESPINLAYOUTITEM);
    layoutIds.put(R.layout.rate_dialog_fragment, LAYOUT_RATEDIALOGFRAGMENT);
    layoutIds.put(R.layout.record_dialog_fragment, LAYOUT_RECORDDIALOGFRAGMENT);
    layoutIds.put(R.layout.searcher_button_state, LAYOUT_SEARCHERBUTTONSTATE);
    layoutIds.put(R.layout.searcher_fragment, LAYOUT_SEARCHERFRAGMENT);
    layoutIds.put(R.layout.searcher_linear_tag_view, LAYOUT_SEARCHERLINEARTAGVIEW);
    layoutIds.put(R.layout.searcher_search_view, LAYOUT_SEARCHERSEARCHVIEW);
    layoutIds.put(R.layout.searcher_tag_view, LAYOUT_SEARCHERTAGVIEW);
    layoutIds.put(R.layout.searcher_top_buttons, LAYOUT_SEARCHERTOPBUTTONS);
    layoutIds.put(R.layout.settings_detail_download_fragment, LAYOUT_SETTINGSDETAILDOWNLOADFRAGMENT);
    layoutIds.put(R.layout.settings_detail_notifications_fragment, LAYOUT_SETTINGSDETAILNOTIFICATIONSFRAGMENT);
    layoutIds.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    layoutIds.put(R.layout.share_dialog_fragment, LAYOUT_SHAREDIALOGFRAGMENT);
    layoutIds.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    layoutIds.put(R.layout.stb_controller_dialog, LAYOUT_STBCONTROLLERDIALOG);
    layoutIds.put(R.layout.stb_mini_controller, LAYOUT_STBMINICONTROLLER);
    layoutIds.put(R.layout.stb_volumen_dialog, LAYOUT_STBVOLUMENDIALOG);
    layoutIds.put(R.layout.stop_watching_dialog_fragment, LAYOUT_STOPWATCHINGDIALOGFRAGMENT);
    layoutIds.put(R.layout.track_holder, LAYOUT_TRACKHOLDER);
    layoutIds.put(R.layout.view_horizontal_drag, LAYOUT_VIEWHORIZONTALDRAG);
    layoutIds.put(R.layout.view_tab_module_title, LAYOUT_VIEWTABMODULETITLE);
    // Put last, matching its internal id 155 and its position as the final case in
    // createBindingsGroupFour.
    layoutIds.put(R.layout.error_dialog, LAYOUT_ERRORDIALOG);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * exact tag strings for that layout's folder variants and constructs the class paired with the
   * first match. A recognised id whose tag matches none of them throws IllegalArgumentException
   * naming the layout and the received tag. Within a case the order of the checks does not change
   * the result, because the strings are distinct and compared with equals.
   */
  private final ViewDataBinding createBindingsGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value taken from layoutIds, not the R.layout id, which is why the case
    // labels are the LAYOUT_ constants.
    switch(internalId) {
      // This is the only case in the group methods that builds its binding from a one-element View
      // array. That same constructor shape is used by the View[] overload of getDataBinder for
      // this layout.
      case  LAYOUT_ACTIONBUTTON3LAYOUT: {
        if ("layout/action_button_3_layout_0".equals(tag)) {
          return new ActionButtonBindingImpl(component, new View[]{view});
        }
        // Reached for any tag other than the default-folder string, including an sw600dp one.
        // String concatenation prints a non-String tag through its toString.
        throw new IllegalArgumentException("The tag for action_button_3_layout is invalid. Received: " + tag);
      }
      // Accepts only the sw600dp-land and default variants. Land binds to
      // ActivityCastExpandedControllerBindingSw600dpLandImpl and default to
      // CastExpandedActivityBinding; a tag from a plain layout-sw600dp folder throws below.
      case  LAYOUT_ACTIVITYCASTEXPANDEDCONTROLLER: {
        if ("layout-sw600dp-land/activity_cast_expanded_controller_0".equals(tag)) {
          return new ActivityCastExpandedControllerBindingSw600dpLandImpl(component, view);
        }
        if ("layout/activity_cast_expanded_controller_0".equals(tag)) {
          return new CastExpandedActivityBinding(component, view);
        }
        // A layout-sw600dp tag for this layout ends here, because only the land and default
        // strings are listed above.
        throw new IllegalArgumentException("The tag for activity_cast_expanded_controller is invalid. Received: " + tag);
      }
      // The default folder yields StbExpandedBinding and sw600dp yields
      // ActivityStbExpandedControllerBindingSw600dpImpl. There is no landscape-specific string, so
      // an sw600dp-land tag would throw.
      case  LAYOUT_ACTIVITYSTBEXPANDEDCONTROLLER: {
        if ("layout/activity_stb_expanded_controller_0".equals(tag)) {
          return new StbExpandedBinding(component, view);
        }
        if ("layout-sw600dp/activity_stb_expanded_controller_0".equals(tag)) {
          return new ActivityStbExpandedControllerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stb_expanded_controller is invalid. Received: " + tag);
      }
      // Only the default-folder tag is accepted; the binding class WebViewBinding does not follow
      // the layout's name.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // A single default-folder variant, bound by AuraFragmentBindingImpl.
      case  LAYOUT_AURAFRAGMENT: {
        if ("layout/aura_fragment_0".equals(tag)) {
          return new AuraFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aura_fragment is invalid. Received: " + tag);
      }
      // aura_normal_buttons_layout binds to AuraButtonsBinding, and only from the default folder.
      case  LAYOUT_AURANORMALBUTTONSLAYOUT: {
        if ("layout/aura_normal_buttons_layout_0".equals(tag)) {
          return new AuraButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for aura_normal_buttons_layout is invalid. Received: " + tag);
      }
      // Only the default tag; binds to AuraNormalBinding.
      case  LAYOUT_AURANORMALLAYOUT: {
        if ("layout/aura_normal_layout_0".equals(tag)) {
          return new AuraNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for aura_normal_layout is invalid. Received: " + tag);
      }
      // The tooltip layout has one accepted tag and binds to AuraNormalTooltipBinding.
      case  LAYOUT_AURANORMALTOOLTIPLAYOUT: {
        if ("layout/aura_normal_tooltip_layout_0".equals(tag)) {
          return new AuraNormalTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for aura_normal_tooltip_layout is invalid. Received: " + tag);
      }
      // Only the default-folder tag of aura_terms_layout; any other string throws.
      case  LAYOUT_AURATERMSLAYOUT: {
        if ("layout/aura_terms_layout_0".equals(tag)) {
          return new AuraTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for aura_terms_layout is invalid. Received: " + tag);
      }
      // Only the default-folder tag of aura_unlogged_layout is accepted.
      case  LAYOUT_AURAUNLOGGEDLAYOUT: {
        if ("layout/aura_unlogged_layout_0".equals(tag)) {
          return new AuraUnloggedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for aura_unlogged_layout is invalid. Received: " + tag);
      }
      // Two variants: the default folder yields AutologinFragmentBinding and sw600dp yields
      // AutologinBinding. Which class goes with which folder is set only by these tag strings.
      case  LAYOUT_AUTOLOGINAKFRAGMENT: {
        if ("layout/autologin_ak_fragment_0".equals(tag)) {
          return new AutologinFragmentBinding(component, view);
        }
        if ("layout-sw600dp/autologin_ak_fragment_0".equals(tag)) {
          return new AutologinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for autologin_ak_fragment is invalid. Received: " + tag);
      }
      // The tag text must match the resource name exactly as autologin_remeber_ak_fragment.
      // Renaming the layout file changes both the R.layout key in layoutIds and this tag, so both
      // would need to change together. sw600dp yields AutologinRemeberAkFragmentBindingSw600dpImpl
      // and default yields AutologinRememberBinding.
      case  LAYOUT_AUTOLOGINREMEBERAKFRAGMENT: {
        if ("layout-sw600dp/autologin_remeber_ak_fragment_0".equals(tag)) {
          return new AutologinRemeberAkFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/autologin_remeber_ak_fragment_0".equals(tag)) {
          return new AutologinRememberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for autologin_remeber_ak_fragment is invalid. Received: " + tag);
      }
      // One default-folder variant, bound by ButtonDownloadsBindingImpl.
      case  LAYOUT_BUTTONDOWNLOADS: {
        if ("layout/button_downloads_0".equals(tag)) {
          return new ButtonDownloadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_downloads is invalid. Received: " + tag);
      }
      // button_version_popup and button_version_popup_market below are separate layouts with
      // separate ids and binding classes.
      case  LAYOUT_BUTTONVERSIONPOPUP: {
        if ("layout/button_version_popup_0".equals(tag)) {
          return new ButtonVersionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_version_popup is invalid. Received: " + tag);
      }
      // Only the default-folder tag for the market variant of the version-popup button.
      case  LAYOUT_BUTTONVERSIONPOPUPMARKET: {
        if ("layout/button_version_popup_market_0".equals(tag)) {
          return new ButtonVersionPopupMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_version_popup_market is invalid. Received: " + tag);
      }
      // cast_volume_dialog_fragment binds to CastVolumeFragmentBinding; no tablet variant is
      // listed.
      case  LAYOUT_CASTVOLUMEDIALOGFRAGMENT: {
        if ("layout/cast_volume_dialog_fragment_0".equals(tag)) {
          return new CastVolumeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cast_volume_dialog_fragment is invalid. Received: " + tag);
      }
      // Three variants. sw600dp-land gives CollectionFragmentBindingSw600dpLandImpl, sw600dp gives
      // FilterListFragmentBinding and default gives FiltersFragmentBinding. The class names do not
      // follow the layout name, so the tag strings are the only link.
      case  LAYOUT_COLLECTIONFRAGMENT: {
        if ("layout-sw600dp-land/collection_fragment_0".equals(tag)) {
          return new CollectionFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/collection_fragment_0".equals(tag)) {
          return new FilterListFragmentBinding(component, view);
        }
        if ("layout/collection_fragment_0".equals(tag)) {
          return new FiltersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_fragment is invalid. Received: " + tag);
      }
      // collection_list_item_horizontal_content binds to CollectionItemBinding, default folder
      // only.
      case  LAYOUT_COLLECTIONLISTITEMHORIZONTALCONTENT: {
        if ("layout/collection_list_item_horizontal_content_0".equals(tag)) {
          return new CollectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_list_item_horizontal_content is invalid. Received: " + tag);
      }
      // The vertical list item has its own class, unlike the horizontal one above, and accepts
      // only the default tag.
      case  LAYOUT_COLLECTIONLISTITEMVERTICALCONTENT: {
        if ("layout/collection_list_item_vertical_content_0".equals(tag)) {
          return new CollectionListItemVerticalContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_list_item_vertical_content is invalid. Received: " + tag);
      }
      // Only the default tag is accepted for concurrency_popup_fragment.
      case  LAYOUT_CONCURRENCYPOPUPFRAGMENT: {
        if ("layout/concurrency_popup_fragment_0".equals(tag)) {
          return new ConcurrencyPopupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for concurrency_popup_fragment is invalid. Received: " + tag);
      }
      // sw600dp gives CustomBingeWatchingBindingSw600dpImpl and default gives NextEpisodeBinding;
      // there is no land-specific tag.
      case  LAYOUT_CUSTOMBINGEWATCHING: {
        if ("layout-sw600dp/custom_binge_watching_0".equals(tag)) {
          return new CustomBingeWatchingBindingSw600dpImpl(component, view);
        }
        if ("layout/custom_binge_watching_0".equals(tag)) {
          return new NextEpisodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_binge_watching is invalid. Received: " + tag);
      }
      // custom_detail_main_button binds to ButtonIconBinding, default folder only.
      case  LAYOUT_CUSTOMDETAILMAINBUTTON: {
        if ("layout/custom_detail_main_button_0".equals(tag)) {
          return new ButtonIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_detail_main_button is invalid. Received: " + tag);
      }
      // Single default variant for custom_switch_layout.
      case  LAYOUT_CUSTOMSWITCHLAYOUT: {
        if ("layout/custom_switch_layout_0".equals(tag)) {
          return new CustomSwitchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_switch_layout is invalid. Received: " + tag);
      }
      // detail_fragment has only the default tag, so tablet folders are not recognised for it
      // here.
      case  LAYOUT_DETAILFRAGMENT: {
        if ("layout/detail_fragment_0".equals(tag)) {
          return new DetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
      }
      // Only the default tag; binds to DetailInfoDialogFragmentBinding.
      case  LAYOUT_DETAILINFODIALOGFRAGMENT: {
        if ("layout/detail_info_dialog_fragment_0".equals(tag)) {
          return new DetailInfoDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_info_dialog_fragment is invalid. Received: " + tag);
      }
      // Only the default tag; binds to DownloadDialogFragmentBinding.
      case  LAYOUT_DOWNLOADDIALOGFRAGMENT: {
        if ("layout/download_dialog_fragment_0".equals(tag)) {
          return new DownloadDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_dialog_fragment is invalid. Received: " + tag);
      }
      // download_season_item binds to SeasonTitleBinding and accepts only the default-folder tag.
      case  LAYOUT_DOWNLOADSEASONITEM: {
        if ("layout/download_season_item_0".equals(tag)) {
          return new SeasonTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_season_item is invalid. Received: " + tag);
      }
      // Three variants with the default checked first: default gives
      // DownloadSettingsFragmentBindingImpl, sw600dp-land gives DownloadSettingsContentBinding and
      // sw600dp gives DownloadSettingsFragmentBindingSw600dpImpl.
      case  LAYOUT_DOWNLOADSETTINGSFRAGMENT: {
        if ("layout/download_settings_fragment_0".equals(tag)) {
          return new DownloadSettingsFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/download_settings_fragment_0".equals(tag)) {
          return new DownloadSettingsContentBinding(component, view);
        }
        if ("layout-sw600dp/download_settings_fragment_0".equals(tag)) {
          return new DownloadSettingsFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_settings_fragment is invalid. Received: " + tag);
      }
      // One default-folder variant for downloads_fragment.
      case  LAYOUT_DOWNLOADSFRAGMENT: {
        if ("layout/downloads_fragment_0".equals(tag)) {
          return new DownloadsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_fragment is invalid. Received: " + tag);
      }
      // downloads_item_action_view binds to IconProgressBinding, default only.
      case  LAYOUT_DOWNLOADSITEMACTIONVIEW: {
        if ("layout/downloads_item_action_view_0".equals(tag)) {
          return new IconProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_item_action_view is invalid. Received: " + tag);
      }
      // downloads_legacy_list binds to DownloadTextBinding, default only.
      case  LAYOUT_DOWNLOADSLEGACYLIST: {
        if ("layout/downloads_legacy_list_0".equals(tag)) {
          return new DownloadTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_legacy_list is invalid. Received: " + tag);
      }
      // downloads_list_item binds to DownloadItemBinding, default only.
      case  LAYOUT_DOWNLOADSLISTITEM: {
        if ("layout/downloads_list_item_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_list_item is invalid. Received: " + tag);
      }
      // Three variants. sw600dp, sw600dp-land and default each map to their own
      // EpgEventsFragmentBinding class, so the tag alone tells the narrow and wide screens apart.
      case  LAYOUT_EPGEVENTSFRAGMENT: {
        if ("layout-sw600dp/epg_events_fragment_0".equals(tag)) {
          return new EpgEventsFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/epg_events_fragment_0".equals(tag)) {
          return new EpgEventsFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/epg_events_fragment_0".equals(tag)) {
          return new EpgEventsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_events_fragment is invalid. Received: " + tag);
      }
      // sw600dp and sw600dp-land have dedicated classes, while the default folder binds to
      // EpgBinding.
      case  LAYOUT_EPGFRAGMENT: {
        if ("layout-sw600dp/epg_fragment_0".equals(tag)) {
          return new EpgFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/epg_fragment_0".equals(tag)) {
          return new EpgFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/epg_fragment_0".equals(tag)) {
          return new EpgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_fragment is invalid. Received: " + tag);
      }
      // Single default variant for the grid's channel item.
      case  LAYOUT_EPGGRIDCHANNELITEM: {
        if ("layout/epg_grid_channel_item_0".equals(tag)) {
          return new EpgGridChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_grid_channel_item is invalid. Received: " + tag);
      }
      // Only the default tag for the grid error dialog.
      case  LAYOUT_EPGGRIDERRORDIALOGFRAGMENT: {
        if ("layout/epg_grid_error_dialog_fragment_0".equals(tag)) {
          return new EpgGridErrorDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_grid_error_dialog_fragment is invalid. Received: " + tag);
      }
      // epg_grid_event_bottom_sheet binds to EpgBottomSheetBinding, default only.
      case  LAYOUT_EPGGRIDEVENTBOTTOMSHEET: {
        if ("layout/epg_grid_event_bottom_sheet_0".equals(tag)) {
          return new EpgBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_grid_event_bottom_sheet is invalid. Received: " + tag);
      }
      // Single default variant for the grid event item.
      case  LAYOUT_EPGGRIDEVENTITEM: {
        if ("layout/epg_grid_event_item_0".equals(tag)) {
          return new EpgGridEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_grid_event_item is invalid. Received: " + tag);
      }
      // Single default variant for the grid fragment.
      case  LAYOUT_EPGGRIDFRAGMENT: {
        if ("layout/epg_grid_fragment_0".equals(tag)) {
          return new EpgGridFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_grid_fragment is invalid. Received: " + tag);
      }
      // epg_grid_hours_item binds to EpgLinesBinding, default only.
      case  LAYOUT_EPGGRIDHOURSITEM: {
        if ("layout/epg_grid_hours_item_0".equals(tag)) {
          return new EpgLinesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_grid_hours_item is invalid. Received: " + tag);
      }
      // epg_list_item and its hide and loading forms below are three separate layouts, each with
      // its own id and class.
      case  LAYOUT_EPGLISTITEM: {
        if ("layout/epg_list_item_0".equals(tag)) {
          return new EpgListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_list_item is invalid. Received: " + tag);
      }
      // Only the default tag for epg_list_item_hide.
      case  LAYOUT_EPGLISTITEMHIDE: {
        if ("layout/epg_list_item_hide_0".equals(tag)) {
          return new EpgListItemHideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_list_item_hide is invalid. Received: " + tag);
      }
      // Only the default tag for epg_list_item_loading.
      case  LAYOUT_EPGLISTITEMLOADING: {
        if ("layout/epg_list_item_loading_0".equals(tag)) {
          return new EpgListItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for epg_list_item_loading is invalid. Received: " + tag);
      }
      // The default folder yields WarningDialogBinding and sw600dp yields WarningBinding.
      case  LAYOUT_FRAGMENTINCIDENCEMODE: {
        if ("layout/fragment_incidence_mode_0".equals(tag)) {
          return new WarningDialogBinding(component, view);
        }
        if ("layout-sw600dp/fragment_incidence_mode_0".equals(tag)) {
          return new WarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_incidence_mode is invalid. Received: " + tag);
      }
      // sw600dp yields PlayerBinding and default yields FragmentLiveVideoViewBindingImpl.
      case  LAYOUT_FRAGMENTLIVEVIDEOVIEW: {
        if ("layout-sw600dp/fragment_live_video_view_0".equals(tag)) {
          return new PlayerBinding(component, view);
        }
        if ("layout/fragment_live_video_view_0".equals(tag)) {
          return new FragmentLiveVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_video_view is invalid. Received: " + tag);
      }
      // Only the default tag for fragment_transparent.
      case  LAYOUT_FRAGMENTTRANSPARENT: {
        if ("layout/fragment_transparent_0".equals(tag)) {
          return new FragmentTransparentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transparent is invalid. Received: " + tag);
      }
      // Only the default tag for fragment_transparent_player.
      case  LAYOUT_FRAGMENTTRANSPARENTPLAYER: {
        if ("layout/fragment_transparent_player_0".equals(tag)) {
          return new FragmentTransparentPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transparent_player is invalid. Received: " + tag);
      }
      // The default folder yields PlayerFragmentBinding and sw600dp yields
      // FragmentVodVideoViewBindingSw600dpImpl.
      case  LAYOUT_FRAGMENTVODVIDEOVIEW: {
        if ("layout/fragment_vod_video_view_0".equals(tag)) {
          return new PlayerFragmentBinding(component, view);
        }
        if ("layout-sw600dp/fragment_vod_video_view_0".equals(tag)) {
          return new FragmentVodVideoViewBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vod_video_view is invalid. Received: " + tag);
      }
      // Default and sw600dp only; an sw600dp-land tag for home_activity would throw.
      case  LAYOUT_HOMEACTIVITY: {
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp/home_activity_0".equals(tag)) {
          return new HomeActivityBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      // Three variants: sw600dp-land gives HomeFragmentBindingSw600dpLandImpl, sw600dp gives
      // HomeBinding and default gives HomeFragmentBindingImpl.
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout-sw600dp-land/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/home_fragment_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this group. getDataBinder sends only ids 1 to 50
    // here and each has a case, so with the current table every call returns or throws inside the
    // switch.
    return null;
  }

  /**
   * Covers internal ids 51 to 100 with the same pattern as createBindingsGroupOne: exact tag
   * comparison, construct on the first match, otherwise throw IllegalArgumentException naming the
   * layout.
   */
  private final ViewDataBinding createBindingsGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Labels here run from LAYOUT_ITEMAURAHELP (51) to LAYOUT_MODULESFRAGMENT (100); a case for an
    // id outside that range would never be reached through getDataBinder.
    switch(internalId) {
      // item_aura_help binds to AuraHelpBinding, default folder only.
      case  LAYOUT_ITEMAURAHELP: {
        if ("layout/item_aura_help_0".equals(tag)) {
          return new AuraHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aura_help is invalid. Received: " + tag);
      }
      // item_aura_response_text_hor binds to AuraResponseItemBinding, default only.
      case  LAYOUT_ITEMAURARESPONSETEXTHOR: {
        if ("layout/item_aura_response_text_hor_0".equals(tag)) {
          return new AuraResponseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aura_response_text_hor is invalid. Received: " + tag);
      }
      // item_aura_suggestions_text and the _hor form below are distinct layouts bound by different
      // classes.
      case  LAYOUT_ITEMAURASUGGESTIONSTEXT: {
        if ("layout/item_aura_suggestions_text_0".equals(tag)) {
          return new ItemAuraSuggestionsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aura_suggestions_text is invalid. Received: " + tag);
      }
      // The horizontal suggestions layout binds to AuraSuggestionsBinding, default only.
      case  LAYOUT_ITEMAURASUGGESTIONSTEXTHOR: {
        if ("layout/item_aura_suggestions_text_hor_0".equals(tag)) {
          return new AuraSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aura_suggestions_text_hor is invalid. Received: " + tag);
      }
      // item_card_vertical_avatar binds to AvatarBinding, default only.
      case  LAYOUT_ITEMCARDVERTICALAVATAR: {
        if ("layout/item_card_vertical_avatar_0".equals(tag)) {
          return new AvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_vertical_avatar is invalid. Received: " + tag);
      }
      // Default gives ItemDetailBindingImpl and sw600dp gives ItemDetailBindingSw600dpImpl; no
      // land variant is listed.
      case  LAYOUT_ITEMDETAIL: {
        if ("layout/item_detail_0".equals(tag)) {
          return new ItemDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_detail_0".equals(tag)) {
          return new ItemDetailBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
      }
      // Default gives ContentDetailBinding and sw600dp gives ItemDetailDetallesBindingSw600dpImpl.
      case  LAYOUT_ITEMDETAILDETALLES: {
        if ("layout/item_detail_detalles_0".equals(tag)) {
          return new ContentDetailBinding(component, view);
        }
        if ("layout-sw600dp/item_detail_detalles_0".equals(tag)) {
          return new ItemDetailDetallesBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_detalles is invalid. Received: " + tag);
      }
      // Three variants: default gives ContentEpisodesBinding, sw600dp-land gives
      // ItemDetailEpisodiosBindingSw600dpLandImpl and sw600dp gives EpisodesBinding.
      case  LAYOUT_ITEMDETAILEPISODIOS: {
        if ("layout/item_detail_episodios_0".equals(tag)) {
          return new ContentEpisodesBinding(component, view);
        }
        if ("layout-sw600dp-land/item_detail_episodios_0".equals(tag)) {
          return new ItemDetailEpisodiosBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/item_detail_episodios_0".equals(tag)) {
          return new EpisodesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_episodios is invalid. Received: " + tag);
      }
      // sw600dp gives ContentExtrasBinding and default gives ItemDetailExtrasBindingImpl.
      case  LAYOUT_ITEMDETAILEXTRAS: {
        if ("layout-sw600dp/item_detail_extras_0".equals(tag)) {
          return new ContentExtrasBinding(component, view);
        }
        if ("layout/item_detail_extras_0".equals(tag)) {
          return new ItemDetailExtrasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_extras is invalid. Received: " + tag);
      }
      // Default gives SimilarRelatedBinding and sw600dp gives SimilarContentBinding.
      case  LAYOUT_ITEMDETAILSIMILARES: {
        if ("layout/item_detail_similares_0".equals(tag)) {
          return new SimilarRelatedBinding(component, view);
        }
        if ("layout-sw600dp/item_detail_similares_0".equals(tag)) {
          return new SimilarContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_similares is invalid. Received: " + tag);
      }
      // Only the default tag; binds to EmissionBinding.
      case  LAYOUT_ITEMDETAILTOOLBAREMISSIONINFO: {
        if ("layout/item_detail_toolbar_emission_info_0".equals(tag)) {
          return new EmissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_toolbar_emission_info is invalid. Received: " + tag);
      }
      // sw600dp gives EmissionDetailBinding and default gives EmissionDetailToolbarBinding.
      case  LAYOUT_ITEMDETAILTOOLBARNORMAL: {
        if ("layout-sw600dp/item_detail_toolbar_normal_0".equals(tag)) {
          return new EmissionDetailBinding(component, view);
        }
        if ("layout/item_detail_toolbar_normal_0".equals(tag)) {
          return new EmissionDetailToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_toolbar_normal is invalid. Received: " + tag);
      }
      // sw600dp gives EventDetailBinding and default gives MatchDetailBinding.
      case  LAYOUT_ITEMDETAILTOOLBARSPORTS: {
        if ("layout-sw600dp/item_detail_toolbar_sports_0".equals(tag)) {
          return new EventDetailBinding(component, view);
        }
        if ("layout/item_detail_toolbar_sports_0".equals(tag)) {
          return new MatchDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_toolbar_sports is invalid. Received: " + tag);
      }
      // Default gives ChapterBinding and sw600dp gives ChapterItemBinding.
      case  LAYOUT_ITEMEPISODESCHAPTER: {
        if ("layout/item_episodes_chapter_0".equals(tag)) {
          return new ChapterBinding(component, view);
        }
        if ("layout-sw600dp/item_episodes_chapter_0".equals(tag)) {
          return new ChapterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episodes_chapter is invalid. Received: " + tag);
      }
      // sw600dp gives SeasonBinding and default gives SeasonItemBindingImpl.
      case  LAYOUT_ITEMEPISODESSEASON: {
        if ("layout-sw600dp/item_episodes_season_0".equals(tag)) {
          return new SeasonBinding(component, view);
        }
        if ("layout/item_episodes_season_0".equals(tag)) {
          return new SeasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episodes_season is invalid. Received: " + tag);
      }
      // sw600dp gives ItemEpisodesSeasonDescriptionBindingSw600dpImpl and default gives
      // SeasonDescriptionBinding.
      case  LAYOUT_ITEMEPISODESSEASONDESCRIPTION: {
        if ("layout-sw600dp/item_episodes_season_description_0".equals(tag)) {
          return new ItemEpisodesSeasonDescriptionBindingSw600dpImpl(component, view);
        }
        if ("layout/item_episodes_season_description_0".equals(tag)) {
          return new SeasonDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episodes_season_description is invalid. Received: " + tag);
      }
      // item_filter_icon binds to FilterImageBinding, default only.
      case  LAYOUT_ITEMFILTERICON: {
        if ("layout/item_filter_icon_0".equals(tag)) {
          return new FilterImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_icon is invalid. Received: " + tag);
      }
      // Only the default tag for item_filter_parameter_text.
      case  LAYOUT_ITEMFILTERPARAMETERTEXT: {
        if ("layout/item_filter_parameter_text_0".equals(tag)) {
          return new ItemFilterParameterTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_parameter_text is invalid. Received: " + tag);
      }
      // item_filter_text binds to FilterItemBinding, default only.
      case  LAYOUT_ITEMFILTERTEXT: {
        if ("layout/item_filter_text_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_text is invalid. Received: " + tag);
      }
      // item_filter_text_icon binds to FilterBinding, default only; it is a separate layout from
      // item_filter_text above.
      case  LAYOUT_ITEMFILTERTEXTICON: {
        if ("layout/item_filter_text_icon_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_text_icon is invalid. Received: " + tag);
      }
      // item_module binds to TabModuleBinding, default only.
      case  LAYOUT_ITEMMODULE: {
        if ("layout/item_module_0".equals(tag)) {
          return new TabModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module is invalid. Received: " + tag);
      }
      // item_module_channel binds to ChannelItemBinding, default only.
      case  LAYOUT_ITEMMODULECHANNEL: {
        if ("layout/item_module_channel_0".equals(tag)) {
          return new ChannelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module_channel is invalid. Received: " + tag);
      }
      // item_module_content_horizontal binds to MediaCardBindingImpl, default only.
      case  LAYOUT_ITEMMODULECONTENTHORIZONTAL: {
        if ("layout/item_module_content_horizontal_0".equals(tag)) {
          return new MediaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module_content_horizontal is invalid. Received: " + tag);
      }
      // The vertical content item has its own class and accepts only the default tag.
      case  LAYOUT_ITEMMODULECONTENTVERTICAL: {
        if ("layout/item_module_content_vertical_0".equals(tag)) {
          return new ItemModuleContentVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module_content_vertical is invalid. Received: " + tag);
      }
      // item_module_ver_mas_channels binds to ChannelShimmerBinding, default only.
      case  LAYOUT_ITEMMODULEVERMASCHANNELS: {
        if ("layout/item_module_ver_mas_channels_0".equals(tag)) {
          return new ChannelShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module_ver_mas_channels is invalid. Received: " + tag);
      }
      // The horizontal ver_mas layout binds to ContentImageBinding, while the vertical one below
      // binds to ContentImageBindingImpl. The two layouts are told apart by internal id before any
      // tag is read.
      case  LAYOUT_ITEMMODULEVERMASHORIZONTAL: {
        if ("layout/item_module_ver_mas_horizontal_0".equals(tag)) {
          return new ContentImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module_ver_mas_horizontal is invalid. Received: " + tag);
      }
      // Only the default tag of item_module_ver_mas_vertical.
      case  LAYOUT_ITEMMODULEVERMASVERTICAL: {
        if ("layout/item_module_ver_mas_vertical_0".equals(tag)) {
          return new ContentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_module_ver_mas_vertical is invalid. Received: " + tag);
      }
      // Three variants: default gives ItemPromoBindingImpl, sw600dp-land gives PromoBannerBinding
      // and sw600dp gives ImagePromoBinding.
      case  LAYOUT_ITEMPROMO: {
        if ("layout/item_promo_0".equals(tag)) {
          return new ItemPromoBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/item_promo_0".equals(tag)) {
          return new PromoBannerBinding(component, view);
        }
        if ("layout-sw600dp/item_promo_0".equals(tag)) {
          return new ImagePromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promo is invalid. Received: " + tag);
      }
      // Default and sw600dp each have an ItemPromoNormalModuleBinding class; a land tag would
      // throw.
      case  LAYOUT_ITEMPROMONORMALMODULE: {
        if ("layout/item_promo_normal_module_0".equals(tag)) {
          return new ItemPromoNormalModuleBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_promo_normal_module_0".equals(tag)) {
          return new ItemPromoNormalModuleBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promo_normal_module is invalid. Received: " + tag);
      }
      // sw600dp gives ItemPromoVerticalModuleBindingSw600dpImpl and default gives
      // PromoCardBinding.
      case  LAYOUT_ITEMPROMOVERTICALMODULE: {
        if ("layout-sw600dp/item_promo_vertical_module_0".equals(tag)) {
          return new ItemPromoVerticalModuleBindingSw600dpImpl(component, view);
        }
        if ("layout/item_promo_vertical_module_0".equals(tag)) {
          return new PromoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promo_vertical_module is invalid. Received: " + tag);
      }
      // item_settings_list binds to SettingsItemBinding, default only.
      case  LAYOUT_ITEMSETTINGSLIST: {
        if ("layout/item_settings_list_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settings_list is invalid. Received: " + tag);
      }
      // Only the default tag for item_topic.
      case  LAYOUT_ITEMTOPIC: {
        if ("layout/item_topic_0".equals(tag)) {
          return new ItemTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
      }
      // layout_antifraud binds to AntiFraudBinding, default only.
      case  LAYOUT_LAYOUTANTIFRAUD: {
        if ("layout/layout_antifraud_0".equals(tag)) {
          return new AntiFraudBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_antifraud is invalid. Received: " + tag);
      }
      // Only the sw600dp tag is listed, bound by ProfileHeaderBinding; a default-folder tag for
      // this layout reaches the throw below.
      case  LAYOUT_LAYOUTFRAGMENTSUMMARY: {
        if ("layout-sw600dp/layout_fragment_summary_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        // Any tag other than the sw600dp string ends here, including a plain layout/ one.
        throw new IllegalArgumentException("The tag for layout_fragment_summary is invalid. Received: " + tag);
      }
      // Default gives LayoutHeaderLoggedBindingImpl and sw600dp gives
      // LayoutHeaderLoggedBindingSw600dpImpl.
      case  LAYOUT_LAYOUTHEADERLOGGED: {
        if ("layout/layout_header_logged_0".equals(tag)) {
          return new LayoutHeaderLoggedBindingImpl(component, view);
        }
        if ("layout-sw600dp/layout_header_logged_0".equals(tag)) {
          return new LayoutHeaderLoggedBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_logged is invalid. Received: " + tag);
      }
      // layout_header_unlogged binds to LoginHeaderBinding, default only.
      case  LAYOUT_LAYOUTHEADERUNLOGGED: {
        if ("layout/layout_header_unlogged_0".equals(tag)) {
          return new LoginHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_unlogged is invalid. Received: " + tag);
      }
      // Default gives PlayerControlsBinding and sw600dp gives PlayerControlsBindingImpl.
      case  LAYOUT_LAYOUTSTBEXPANDEDCONTROLS: {
        if ("layout/layout_stb_expanded_controls_0".equals(tag)) {
          return new PlayerControlsBinding(component, view);
        }
        if ("layout-sw600dp/layout_stb_expanded_controls_0".equals(tag)) {
          return new PlayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stb_expanded_controls is invalid. Received: " + tag);
      }
      // sw600dp and default each have a LayoutStbExpandedNumericBinding class.
      case  LAYOUT_LAYOUTSTBEXPANDEDNUMERIC: {
        if ("layout-sw600dp/layout_stb_expanded_numeric_0".equals(tag)) {
          return new LayoutStbExpandedNumericBindingSw600dpImpl(component, view);
        }
        if ("layout/layout_stb_expanded_numeric_0".equals(tag)) {
          return new LayoutStbExpandedNumericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stb_expanded_numeric is invalid. Received: " + tag);
      }
      // sw600dp gives LayoutStbExpandedRemoteBindingSw600dpImpl and default gives
      // StbRemoteControlBinding.
      case  LAYOUT_LAYOUTSTBEXPANDEDREMOTE: {
        if ("layout-sw600dp/layout_stb_expanded_remote_0".equals(tag)) {
          return new LayoutStbExpandedRemoteBindingSw600dpImpl(component, view);
        }
        if ("layout/layout_stb_expanded_remote_0".equals(tag)) {
          return new StbRemoteControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stb_expanded_remote is invalid. Received: " + tag);
      }
      // The trick-play remote is a separate layout from layout_stb_expanded_remote above, with its
      // own pair of sw600dp and default classes.
      case  LAYOUT_LAYOUTSTBEXPANDEDREMOTETRICKPLAY: {
        if ("layout-sw600dp/layout_stb_expanded_remote_trick_play_0".equals(tag)) {
          return new LayoutStbExpandedRemoteTrickPlayBindingSw600dpImpl(component, view);
        }
        if ("layout/layout_stb_expanded_remote_trick_play_0".equals(tag)) {
          return new LayoutStbExpandedRemoteTrickPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stb_expanded_remote_trick_play is invalid. Received: " + tag);
      }
      // Three variants: default gives LoginMovistarBinding, sw600dp gives LoginBinding and
      // sw600dp-land gives LoginAfterUnlinkedFragmentBindingSw600dpLandImpl.
      case  LAYOUT_LOGINAFTERUNLINKEDFRAGMENT: {
        if ("layout/login_after_unlinked_fragment_0".equals(tag)) {
          return new LoginMovistarBinding(component, view);
        }
        if ("layout-sw600dp/login_after_unlinked_fragment_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        if ("layout-sw600dp-land/login_after_unlinked_fragment_0".equals(tag)) {
          return new LoginAfterUnlinkedFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_after_unlinked_fragment is invalid. Received: " + tag);
      }
      // sw600dp-land and sw600dp each have a dedicated class, while default gives
      // LoginErrorBinding.
      case  LAYOUT_LOGINERRORFRAGMENT: {
        if ("layout-sw600dp-land/login_error_fragment_0".equals(tag)) {
          return new LoginErrorFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/login_error_fragment_0".equals(tag)) {
          return new LoginErrorFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/login_error_fragment_0".equals(tag)) {
          return new LoginErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_error_fragment is invalid. Received: " + tag);
      }
      // login_forgotten_data_fragment binds to ForgottenDataBinding, default only.
      case  LAYOUT_LOGINFORGOTTENDATAFRAGMENT: {
        if ("layout/login_forgotten_data_fragment_0".equals(tag)) {
          return new ForgottenDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_forgotten_data_fragment is invalid. Received: " + tag);
      }
      // sw600dp gives LoginFragmentBindingSw600dpImpl and default gives LoginFragmentBindingImpl;
      // no land tag is accepted.
      case  LAYOUT_LOGINFRAGMENT: {
        if ("layout-sw600dp/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      // Default gives LoginInitDataErrorFragmentBindingImpl, sw600dp-land gives
      // ErrorInitDataBindingImpl and sw600dp gives LoginInitDataErrorBinding.
      case  LAYOUT_LOGININITDATAERRORFRAGMENT: {
        if ("layout/login_initdata_error_fragment_0".equals(tag)) {
          return new LoginInitDataErrorFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/login_initdata_error_fragment_0".equals(tag)) {
          return new ErrorInitDataBindingImpl(component, view);
        }
        if ("layout-sw600dp/login_initdata_error_fragment_0".equals(tag)) {
          return new LoginInitDataErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_initdata_error_fragment is invalid. Received: " + tag);
      }
      // sw600dp-land gives the Sw600dpLandImpl class, sw600dp gives
      // LoginMultiOffersFragmentBinding and default gives LoginMultiOffersFragmentBindingImpl.
      case  LAYOUT_LOGINMULTIOFFERSFRAGMENT: {
        if ("layout-sw600dp-land/login_multi_offers_fragment_0".equals(tag)) {
          return new LoginMultiOffersFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/login_multi_offers_fragment_0".equals(tag)) {
          return new LoginMultiOffersFragmentBinding(component, view);
        }
        if ("layout/login_multi_offers_fragment_0".equals(tag)) {
          return new LoginMultiOffersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_multi_offers_fragment is invalid. Received: " + tag);
      }
      // Default and sw600dp only, each with its own LoginVoucherFragmentBinding class.
      case  LAYOUT_LOGINVOUCHERFRAGMENT: {
        if ("layout/login_voucher_fragment_0".equals(tag)) {
          return new LoginVoucherFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/login_voucher_fragment_0".equals(tag)) {
          return new LoginVoucherFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_voucher_fragment is invalid. Received: " + tag);
      }
      // Default gives LoginVoucherInfoBinding and sw600dp gives LoginVoucherInfoBindingImpl, so
      // the Impl class here belongs to the tablet folder.
      case  LAYOUT_LOGINVOUCHERINFOFRAGMENT: {
        if ("layout/login_voucher_info_fragment_0".equals(tag)) {
          return new LoginVoucherInfoBinding(component, view);
        }
        if ("layout-sw600dp/login_voucher_info_fragment_0".equals(tag)) {
          return new LoginVoucherInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_voucher_info_fragment is invalid. Received: " + tag);
      }
      // Default gives MenuBinding and sw600dp gives MenuFragmentBindingSw600dpImpl.
      case  LAYOUT_MENUFRAGMENT: {
        if ("layout/menu_fragment_0".equals(tag)) {
          return new MenuBinding(component, view);
        }
        if ("layout-sw600dp/menu_fragment_0".equals(tag)) {
          return new MenuFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
      }
      // modules_fragment binds to ModulesBinding, default only; 100 is the last id this group
      // receives.
      case  LAYOUT_MODULESFRAGMENT: {
        if ("layout/modules_fragment_0".equals(tag)) {
          return new ModulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modules_fragment is invalid. Received: " + tag);
      }
    }
    // Not reached with the current table, since each id from 51 to 100 has a case above.
    return null;
  }

  /**
   * Covers internal ids 101 to 150 with the same exact-tag matching as the other groups; an
   * unmatched tag for a recognised id throws IllegalArgumentException.
   */
  private final ViewDataBinding createBindingsGroupThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // nav_bar_menu_button_custom binds to CircleProgressBinding, default only.
      case  LAYOUT_NAVBARMENUBUTTONCUSTOM: {
        if ("layout/nav_bar_menu_button_custom_0".equals(tag)) {
          return new CircleProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_bar_menu_button_custom is invalid. Received: " + tag);
      }
      // sw600dp gives MainNavBarBinding and default gives NavBarBinding.
      case  LAYOUT_NEWNAVBAR: {
        if ("layout-sw600dp/new_navbar_0".equals(tag)) {
          return new MainNavBarBinding(component, view);
        }
        if ("layout/new_navbar_0".equals(tag)) {
          return new NavBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_navbar is invalid. Received: " + tag);
      }
      // Only the default tag for no_partner_dialog_fragment.
      case  LAYOUT_NOPARTNERDIALOGFRAGMENT: {
        if ("layout/no_partner_dialog_fragment_0".equals(tag)) {
          return new NoPartnerDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_partner_dialog_fragment is invalid. Received: " + tag);
      }
      // Three variants: sw600dp-land gives NotificationsFragmentBindingSw600dpLandImpl, sw600dp
      // gives NotificationsBinding and default gives NotificationsFragmentBindingImpl.
      case  LAYOUT_NOTIFICATIONSFRAGMENT: {
        if ("layout-sw600dp-land/notifications_fragment_0".equals(tag)) {
          return new NotificationsFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/notifications_fragment_0".equals(tag)) {
          return new NotificationsBinding(component, view);
        }
        if ("layout/notifications_fragment_0".equals(tag)) {
          return new NotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for novideo_popup_fragment.
      case  LAYOUT_NOVIDEOPOPUPFRAGMENT: {
        if ("layout/novideo_popup_fragment_0".equals(tag)) {
          return new NovideoPopupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for novideo_popup_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for offline_fragment.
      case  LAYOUT_OFFLINEFRAGMENT: {
        if ("layout/offline_fragment_0".equals(tag)) {
          return new OfflineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_fragment is invalid. Received: " + tag);
      }
      // Default gives PlayerActivityBindingImpl and sw600dp gives
      // PlayerActivityBindingSw600dpImpl.
      case  LAYOUT_PLAYERACTIVITY: {
        if ("layout/player_activity_0".equals(tag)) {
          return new PlayerActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp/player_activity_0".equals(tag)) {
          return new PlayerActivityBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_activity is invalid. Received: " + tag);
      }
      // Only the default tag for popup_aura_not_available_fragment.
      case  LAYOUT_POPUPAURANOTAVAILABLEFRAGMENT: {
        if ("layout/popup_aura_not_available_fragment_0".equals(tag)) {
          return new PopupAuraNotAvailableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_aura_not_available_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for popup_autologin_dialog_fragment.
      case  LAYOUT_POPUPAUTOLOGINDIALOGFRAGMENT: {
        if ("layout/popup_autologin_dialog_fragment_0".equals(tag)) {
          return new PopupAutologinDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_autologin_dialog_fragment is invalid. Received: " + tag);
      }
      // popup_close_login_dialog_fragment binds to PopupCloseLoginBinding, default only.
      case  LAYOUT_POPUPCLOSELOGINDIALOGFRAGMENT: {
        if ("layout/popup_close_login_dialog_fragment_0".equals(tag)) {
          return new PopupCloseLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_close_login_dialog_fragment is invalid. Received: " + tag);
      }
      // popup_condiciones_descarga_fragment binds to ConditionsPopupBinding, default only.
      case  LAYOUT_POPUPCONDICIONESDESCARGAFRAGMENT: {
        if ("layout/popup_condiciones_descarga_fragment_0".equals(tag)) {
          return new ConditionsPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_condiciones_descarga_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for popup_delete_download_dialog_fragment.
      case  LAYOUT_POPUPDELETEDOWNLOADDIALOGFRAGMENT: {
        if ("layout/popup_delete_download_dialog_fragment_0".equals(tag)) {
          return new PopupDeleteDownloadDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_delete_download_dialog_fragment is invalid. Received: " + tag);
      }
      // Only the sw600dp tag is listed, bound by DeleteDialogBinding; a default-folder tag throws
      // below.
      case  LAYOUT_POPUPDIALOGDELETEPROFILE: {
        if ("layout-sw600dp/popup_dialog_delete_profile_0".equals(tag)) {
          return new DeleteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_dialog_delete_profile is invalid. Received: " + tag);
      }
      // Only the default tag for popup_dialog_fragment.
      case  LAYOUT_POPUPDIALOGFRAGMENT: {
        if ("layout/popup_dialog_fragment_0".equals(tag)) {
          return new PopupDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_dialog_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for popup_profiles_dialog_fragment.
      case  LAYOUT_POPUPPROFILESDIALOGFRAGMENT: {
        if ("layout/popup_profiles_dialog_fragment_0".equals(tag)) {
          return new PopupProfilesDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_profiles_dialog_fragment is invalid. Received: " + tag);
      }
      // popup_root_device_dialog_fragment binds to RootedDialogBinding, default only.
      case  LAYOUT_POPUPROOTDEVICEDIALOGFRAGMENT: {
        if ("layout/popup_root_device_dialog_fragment_0".equals(tag)) {
          return new RootedDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_root_device_dialog_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for popup_title_text_button_fragment.
      case  LAYOUT_POPUPTITLETEXTBUTTONFRAGMENT: {
        if ("layout/popup_title_text_button_fragment_0".equals(tag)) {
          return new PopupTitleTextButtonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_title_text_button_fragment is invalid. Received: " + tag);
      }
      // popup_tracks_dialog binds to TracksDialogBinding, default only.
      case  LAYOUT_POPUPTRACKSDIALOG: {
        if ("layout/popup_tracks_dialog_0".equals(tag)) {
          return new TracksDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_tracks_dialog is invalid. Received: " + tag);
      }
      // Only the default tag for popup_version_dialog_fragment.
      case  LAYOUT_POPUPVERSIONDIALOGFRAGMENT: {
        if ("layout/popup_version_dialog_fragment_0".equals(tag)) {
          return new PopupVersionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_version_dialog_fragment is invalid. Received: " + tag);
      }
      // Three variants, each bound by a ProfileAvatarFragmentBinding class named after its folder.
      case  LAYOUT_PROFILEAVATARFRAGMENT: {
        if ("layout-sw600dp/profile_avatar_fragment_0".equals(tag)) {
          return new ProfileAvatarFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/profile_avatar_fragment_0".equals(tag)) {
          return new ProfileAvatarFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/profile_avatar_fragment_0".equals(tag)) {
          return new ProfileAvatarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_avatar_fragment is invalid. Received: " + tag);
      }
      // profile_avatar_image_custom binds to ProfileAvatarEditBinding, default only.
      case  LAYOUT_PROFILEAVATARIMAGECUSTOM: {
        if ("layout/profile_avatar_image_custom_0".equals(tag)) {
          return new ProfileAvatarEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_avatar_image_custom is invalid. Received: " + tag);
      }
      // profile_avatar_no_name binds to AvatarViewBinding, default only.
      case  LAYOUT_PROFILEAVATARNONAME: {
        if ("layout/profile_avatar_no_name_0".equals(tag)) {
          return new AvatarViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_avatar_no_name is invalid. Received: " + tag);
      }
      // Only the default tag for profile_avatar_with_name, while the holder layout below also has
      // an sw600dp variant.
      case  LAYOUT_PROFILEAVATARWITHNAME: {
        if ("layout/profile_avatar_with_name_0".equals(tag)) {
          return new ProfileAvatarWithNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_avatar_with_name is invalid. Received: " + tag);
      }
      // sw600dp gives ProfileAvatarWithNameHolderBindingSw600dpImpl and default gives
      // ProfileAvatarWithNameHolderBindingImpl.
      case  LAYOUT_PROFILEAVATARWITHNAMEHOLDER: {
        if ("layout-sw600dp/profile_avatar_with_name_holder_0".equals(tag)) {
          return new ProfileAvatarWithNameHolderBindingSw600dpImpl(component, view);
        }
        if ("layout/profile_avatar_with_name_holder_0".equals(tag)) {
          return new ProfileAvatarWithNameHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_avatar_with_name_holder is invalid. Received: " + tag);
      }
      // sw600dp-land gives ProfileCreationFragmentBindingSw600dpLandImpl, default gives
      // ProfileCreationFragmentBindingImpl and sw600dp gives CreateProfileBinding.
      case  LAYOUT_PROFILECREATIONFRAGMENT: {
        if ("layout-sw600dp-land/profile_creation_fragment_0".equals(tag)) {
          return new ProfileCreationFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/profile_creation_fragment_0".equals(tag)) {
          return new ProfileCreationFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/profile_creation_fragment_0".equals(tag)) {
          return new CreateProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_creation_fragment is invalid. Received: " + tag);
      }
      // Default gives ProfileEditFragmentBindingImpl, sw600dp gives ProfileEditBinding and
      // sw600dp-land gives EditProfileBindingImpl.
      case  LAYOUT_PROFILEEDITFRAGMENT: {
        if ("layout/profile_edit_fragment_0".equals(tag)) {
          return new ProfileEditFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/profile_edit_fragment_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        if ("layout-sw600dp-land/profile_edit_fragment_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_fragment is invalid. Received: " + tag);
      }
      // Default gives ProfilesFragmentBinding, sw600dp gives ProfileFragmentBindingSw600dpImpl and
      // sw600dp-land gives ProfilesBinding.
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfilesFragmentBinding(component, view);
        }
        if ("layout-sw600dp/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/profile_fragment_0".equals(tag)) {
          return new ProfilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      // profile_list_avatars binds to ProfileAvatarsBinding, and the holder layout below binds to
      // ProfileAvatarBinding; both accept only the default tag.
      case  LAYOUT_PROFILELISTAVATARS: {
        if ("layout/profile_list_avatars_0".equals(tag)) {
          return new ProfileAvatarsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_list_avatars is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILELISTAVATARSHOLDER: {
        if ("layout/profile_list_avatars_holder_0".equals(tag)) {
          return new ProfileAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_list_avatars_holder is invalid. Received: " + tag);
      }
      // profiles_modify_pin_fragment binds to PinChangeFragmentBinding, default only.
      case  LAYOUT_PROFILESMODIFYPINFRAGMENT: {
        if ("layout/profiles_modify_pin_fragment_0".equals(tag)) {
          return new PinChangeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profiles_modify_pin_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for profiles_password_fragment.
      case  LAYOUT_PROFILESPASSWORDFRAGMENT: {
        if ("layout/profiles_password_fragment_0".equals(tag)) {
          return new ProfilesPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profiles_password_fragment is invalid. Received: " + tag);
      }
      // profiles_pin_fragment binds to PinIdentificationBinding, default only.
      case  LAYOUT_PROFILESPINFRAGMENT: {
        if ("layout/profiles_pin_fragment_0".equals(tag)) {
          return new PinIdentificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profiles_pin_fragment is invalid. Received: " + tag);
      }
      // profiles_pin_layout binds to PinItemsBinding; its item layout below is a separate id with
      // its own class.
      case  LAYOUT_PROFILESPINLAYOUT: {
        if ("layout/profiles_pin_layout_0".equals(tag)) {
          return new PinItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profiles_pin_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESPINLAYOUTITEM: {
        if ("layout/profiles_pin_layout_item_0".equals(tag)) {
          return new ProfilesPinLayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profiles_pin_layout_item is invalid. Received: " + tag);
      }
      // rate_dialog_fragment binds to LikeDialogFragmentBinding, default only.
      case  LAYOUT_RATEDIALOGFRAGMENT: {
        if ("layout/rate_dialog_fragment_0".equals(tag)) {
          return new LikeDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_dialog_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for record_dialog_fragment.
      case  LAYOUT_RECORDDIALOGFRAGMENT: {
        if ("layout/record_dialog_fragment_0".equals(tag)) {
          return new RecordDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_dialog_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for searcher_button_state.
      case  LAYOUT_SEARCHERBUTTONSTATE: {
        if ("layout/searcher_button_state_0".equals(tag)) {
          return new SearcherButtonStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for searcher_button_state is invalid. Received: " + tag);
      }
      // Default gives SearchResultsBindingImpl and sw600dp gives SearchResultsBinding.
      case  LAYOUT_SEARCHERFRAGMENT: {
        if ("layout/searcher_fragment_0".equals(tag)) {
          return new SearchResultsBindingImpl(component, view);
        }
        if ("layout-sw600dp/searcher_fragment_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for searcher_fragment is invalid. Received: " + tag);
      }
      // searcher_linear_tag_view binds to SearcherTagsBinding, while searcher_tag_view below has
      // its own class.
      case  LAYOUT_SEARCHERLINEARTAGVIEW: {
        if ("layout/searcher_linear_tag_view_0".equals(tag)) {
          return new SearcherTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for searcher_linear_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHERSEARCHVIEW: {
        if ("layout/searcher_search_view_0".equals(tag)) {
          return new SearcherSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for searcher_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHERTAGVIEW: {
        if ("layout/searcher_tag_view_0".equals(tag)) {
          return new SearcherTagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for searcher_tag_view is invalid. Received: " + tag);
      }
      // searcher_top_buttons binds to SearcherButtonsBinding, default only.
      case  LAYOUT_SEARCHERTOPBUTTONS: {
        if ("layout/searcher_top_buttons_0".equals(tag)) {
          return new SearcherButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for searcher_top_buttons is invalid. Received: " + tag);
      }
      // sw600dp-land gives SettingsDetailDownloadFragmentBindingSw600dpLandImpl, sw600dp gives
      // SettingsDetailDownloadBinding and default gives SettingsQualityDetailBinding.
      case  LAYOUT_SETTINGSDETAILDOWNLOADFRAGMENT: {
        if ("layout-sw600dp-land/settings_detail_download_fragment_0".equals(tag)) {
          return new SettingsDetailDownloadFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/settings_detail_download_fragment_0".equals(tag)) {
          return new SettingsDetailDownloadBinding(component, view);
        }
        if ("layout/settings_detail_download_fragment_0".equals(tag)) {
          return new SettingsQualityDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_detail_download_fragment is invalid. Received: " + tag);
      }
      // Three variants, each bound by a SettingsDetailNotificationsFragmentBinding class named
      // after its folder.
      case  LAYOUT_SETTINGSDETAILNOTIFICATIONSFRAGMENT: {
        if ("layout-sw600dp/settings_detail_notifications_fragment_0".equals(tag)) {
          return new SettingsDetailNotificationsFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/settings_detail_notifications_fragment_0".equals(tag)) {
          return new SettingsDetailNotificationsFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout/settings_detail_notifications_fragment_0".equals(tag)) {
          return new SettingsDetailNotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_detail_notifications_fragment is invalid. Received: " + tag);
      }
      // Three variants: default gives SettingsFragmentBindingImpl, sw600dp-land gives
      // SettingsFragmentBindingSw600dpLandImpl and sw600dp gives
      // SettingsFragmentBindingSw600dpImpl.
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      // Only the default tag for share_dialog_fragment.
      case  LAYOUT_SHAREDIALOGFRAGMENT: {
        if ("layout/share_dialog_fragment_0".equals(tag)) {
          return new ShareDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_dialog_fragment is invalid. Received: " + tag);
      }
      // Default gives SplashLoadingBinding and sw600dp gives SplashFragmentBindingSw600dpImpl.
      case  LAYOUT_SPLASHFRAGMENT: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new SplashLoadingBinding(component, view);
        }
        if ("layout-sw600dp/splash_fragment_0".equals(tag)) {
          return new SplashFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      // stb_controller_dialog binds to RemoteControlDialogBinding, default only.
      case  LAYOUT_STBCONTROLLERDIALOG: {
        if ("layout/stb_controller_dialog_0".equals(tag)) {
          return new RemoteControlDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stb_controller_dialog is invalid. Received: " + tag);
      }
      // sw600dp gives StbCardBinding and default gives StbCurrentBinding.
      case  LAYOUT_STBMINICONTROLLER: {
        if ("layout-sw600dp/stb_mini_controller_0".equals(tag)) {
          return new StbCardBinding(component, view);
        }
        if ("layout/stb_mini_controller_0".equals(tag)) {
          return new StbCurrentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stb_mini_controller is invalid. Received: " + tag);
      }
      // stb_volumen_dialog binds to VolumeControlsBinding, default only; 150 is the last id this
      // group receives.
      case  LAYOUT_STBVOLUMENDIALOG: {
        if ("layout/stb_volumen_dialog_0".equals(tag)) {
          return new VolumeControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stb_volumen_dialog is invalid. Received: " + tag);
      }
    }
    // Not reached with the current table, since each id from 101 to 150 has a case above.
    return null;
  }

  /**
   * Handles ids 151 to 155, the only ones in the table at or above 151. Ids from 156 to 200 would
   * also be routed here, so a new layout numbered in that range needs its case in this method.
   */
  private final ViewDataBinding createBindingsGroupFour(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // stop_watching_dialog_fragment binds to StopWatchingDialogBinding, default only.
      case  LAYOUT_STOPWATCHINGDIALOGFRAGMENT: {
        if ("layout/stop_watching_dialog_fragment_0".equals(tag)) {
          return new StopWatchingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stop_watching_dialog_fragment is invalid. Received: " + tag);
      }
      // track_holder binds to TrackSelectorBinding, default only.
      case  LAYOUT_TRACKHOLDER: {
        if ("layout/track_holder_0".equals(tag)) {
          return new TrackSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for track_holder is invalid. Received: " + tag);
      }
      // Only the default tag for view_horizontal_drag.
      case  LAYOUT_VIEWHORIZONTALDRAG: {
        if ("layout/view_horizontal_drag_0".equals(tag)) {
          return new ViewHorizontalDragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_horizontal_drag is invalid. Received: " + tag);
      }
      // view_tab_module_title binds to TabsBinding, default only.
      case  LAYOUT_VIEWTABMODULETITLE: {
        if ("layout/view_tab_module_title_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_module_title is invalid. Received: " + tag);
      }
      // Id 155, placed here by (155 - 1) / 50 = 3 even though its name is out of alphabetical
      // order.
      case  LAYOUT_ERRORDIALOG: {
        if ("layout/error_dialog_0".equals(tag)) {
          return new ErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_dialog is invalid. Received: " + tag);
      }
    }
    // Not reached for ids 151 to 155, which all have cases; an id from 156 to 200 without a case
    // would return null here.
    return null;
  }

  /**
   * Builds a new list on every call holding a single mapper from the data binding library's
   * baseAdapters package; the initial capacity of 1 matches that one element, and no reference to
   * the list is kept here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class shares the simple name DataBinderMapperImpl with
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root entry point. Worked case: a layoutId of R.layout.item_promo maps to 78; (78 - 1) /
   * 50 = 1 sends it to createBindingsGroupTwo; a tag of "layout-sw600dp/item_promo_0" then yields
   * ImagePromoBinding. A layout not in layoutIds returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids absent from the table come back as 0, the SparseIntArray default.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Filtering before reading the tag means the null-tag check below applies only to layouts this
    // mapper handles.
    if(localizedLayoutId > 0) {
      // The tag names which folder variant of the layout was inflated; the group methods compare
      // it with equals on exact strings, so it must be a String with exactly that text.
      final Object tag = view.getTag();
      // Checked here so the group methods never receive null; without it a null tag would fail
      // every equals and surface as IllegalArgumentException ending in "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per factory method
      int groupId = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives 0 / 50 = 0; 50 gives 49 / 50 = 0; 51 gives 1; 101 gives 2; 151
      // gives 3; 155 gives 154 / 50 = 3. Ids start at 1, so groupId is never negative.
      switch(groupId) {
        case 0: {
          return createBindingsGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsGroupTwo(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingsGroupThree(component, view, localizedLayoutId, tag);
        }
        // Group four currently holds ids 151 to 155.
        case 3: {
          return createBindingsGroupFour(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any groupId without a case, such as an id above 200.
    return null;
  }

  /**
   * Multi-root overload. Only action_button_3_layout is built here; every other known layout
   * passes the tag check and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; 0 means the layout is not handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; tags on the other views are not examined.
      final Object tag = views[0].getTag();
      // Any layout in the table, not just the one handled below, throws here when the first view
      // has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, without the group step, since only id 1 has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBUTTON3LAYOUT: {
          if ("layout/action_button_3_layout_0".equals(tag)) {
            // The whole array goes to the constructor, while group one wraps a single view in a
            // one-element array for the same class.
            return new ActionButtonBindingImpl(component, views);
          }
          // A known multi-root layout with any other tag, an sw600dp one included, throws instead
          // of returning null.
          throw new IllegalArgumentException("The tag for action_button_3_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layouts not in the table and for known layouts without a multi-root case.
    return null;
  }
}
