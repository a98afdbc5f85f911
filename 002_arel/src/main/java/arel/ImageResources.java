package arel;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * The program's pictures, by name. Every name is a resource path on the class path (the pictures
 * lie under arel/images/); the methods open a named picture as the caller needs it.
 */
public class ImageResources {

	/** When set, the sprite-sheet getters hand back what they hold and cut no new cells. */
	public static boolean iconsDisabled = false;

	/** When set, the icon registry hands back what it holds and cuts no new cells. */
	public static boolean skipChecks = false;

	public static final String ACCOUNT_DETAILS_ICON = "/arel/images/ACCOUNT_DETAILS_ICON.png";
	public static final String ACCOUNT_ICON = "/arel/images/ACCOUNT_ICON.png";
	public static final String ACTION_BUTTON_IMAGE = "/arel/images/ACTION_BUTTON_IMAGE.png";
	public static final String ACTION_ICONS_LARGE = "/arel/images/ACTION_ICONS_LARGE.png";
	public static final String ACTION_ICONS_SMALL = "/arel/images/ACTION_ICONS_SMALL.png";
	public static final String ADD_BUTTON = "/arel/images/ADD_BUTTON.png";
	public static final String ADD_CONTACT_BUTTON = "/arel/images/ADD_CONTACT_BUTTON.png";
	public static final String ADD_PHONE_ICON = "/arel/images/ADD_PHONE_ICON.png";
	public static final String ALTERNATE_AVATAR = "/arel/images/ALTERNATE_AVATAR.png";
	public static final String APPLET_CALL_ACCEPT_ICON = "/arel/images/APPLET_CALL_ACCEPT_ICON.png";
	public static final String APPLET_CALL_MESSAGE_ICON = "/arel/images/APPLET_CALL_MESSAGE_ICON.png";
	public static final String APPLET_CALL_REJECT_ICON = "/arel/images/APPLET_CALL_REJECT_ICON.png";
	public static final String APP_BOTTOM = "/arel/images/APP_BOTTOM.png";
	public static final String APP_ICON = "/arel/images/APP_ICON.png";
	public static final String ARROW = "/arel/images/ARROW.png";
	public static final String ARROW_BUTTON = "/arel/images/ARROW_BUTTON.png";
	public static final String ARROW_ICON = "/arel/images/ARROW_ICON.png";
	public static final String AT_SIGN = "/arel/images/AT_SIGN.png";
	public static final String AUDIO_TAB_IMAGE = "/arel/images/AUDIO_TAB_IMAGE.png";
	public static final String AVATAR_BADGE_IMAGE = "/arel/images/AVATAR_BADGE_IMAGE.png";
	public static final String AVATAR_ICONS_LARGE = "/arel/images/AVATAR_ICONS_LARGE.png";
	public static final String AVATAR_ICONS_SMALL = "/arel/images/AVATAR_ICONS_SMALL.png";
	public static final String AVATAR_ICON_IMAGE = "/arel/images/AVATAR_ICON_IMAGE.png";
	public static final String AVATAR_IMAGE = "/arel/images/AVATAR_IMAGE.png";
	public static final String BACKGROUND = "/arel/images/BACKGROUND.png";
	public static final String BACKGROUND_IMAGE = "/arel/images/BACKGROUND_IMAGE.png";
	public static final String BACK_ARROW = "/arel/images/BACK_ARROW.png";
	public static final String BACK_BUTTON = "/arel/images/BACK_BUTTON.png";
	public static final String BLOCK_ICON = "/arel/images/BLOCK_ICON.png";
	public static final String BADGE = "/arel/images/BADGE.png";
	public static final String BADGE_BANNER_IMAGE = "/arel/images/BADGE_BANNER_IMAGE.png";
	public static final String BADGE_ICON = "/arel/images/BADGE_ICON.png";
	public static final String BADGE_ICON_IMAGE = "/arel/images/BADGE_ICON_IMAGE.png";
	public static final String BADGE_IMAGE = "/arel/images/BADGE_IMAGE.png";
	public static final String BANNER_IMAGE = "/arel/images/BANNER_IMAGE.png";
	public static final String BASE = "/arel/images/BASE.png";
	public static final String BLANK_SCREEN = "/arel/images/BLANK_SCREEN.png";
	public static final String BUTTON_BACKGROUND = "/arel/images/BUTTON_BACKGROUND.png";
	public static final String BUTTON_IMAGE = "/arel/images/BUTTON_IMAGE.png";
	public static final String BUTTON_IMAGE_BASE = "/arel/images/BUTTON_IMAGE_BASE.png";
	public static final String BUY_MSG_BACKGROUND = "/arel/images/BUY_MSG_BACKGROUND.png";
	public static final String CALL_ACCEPT_ICON = "/arel/images/CALL_ACCEPT_ICON.png";
	public static final String CALL_CHAT_ICON = "/arel/images/CALL_CHAT_ICON.png";
	public static final String CALL_MESSAGE_ICON = "/arel/images/CALL_MESSAGE_ICON.png";
	public static final String CALL_NOTICE_ICON = "/arel/images/CALL_NOTICE_ICON.png";
	public static final String CALL_REJECT_ICON = "/arel/images/CALL_REJECT_ICON.png";
	public static final String CALL_TYPES_IMAGE = "/arel/images/CALL_TYPES_IMAGE.png";
	public static final String CAMERA = "/arel/images/CAMERA.png";
	public static final String CAMERA_BUTTON = "/arel/images/CAMERA_BUTTON.png";
	public static final String CAMERA_MUTED = "/arel/images/CAMERA_MUTED.png";
	public static final String CAMERA_MUTED_BUTTON = "/arel/images/CAMERA_MUTED_BUTTON.png";
	public static final String CAMERA_PREVIEW = "/arel/images/CAMERA_PREVIEW.png";
	public static final String CAMERA_SETTINGS_BUTTON = "/arel/images/CAMERA_SETTINGS_BUTTON.png";
	public static final String CAPTION_BACKGROUND = "/arel/images/CAPTION_BACKGROUND.png";
	public static final String CAPTION_BACKGROUND_IMAGE = "/arel/images/CAPTION_BACKGROUND_IMAGE.png";
	public static final String CAPTION_BG = "/arel/images/CAPTION_BG.png";
	public static final String CAPTION_CENTER = "/arel/images/CAPTION_CENTER.png";
	public static final String CAPTION_IMAGE = "/arel/images/CAPTION_IMAGE.png";
	public static final String CAPTION_LEFT = "/arel/images/CAPTION_LEFT.png";
	public static final String CAPTION_RIGHT = "/arel/images/CAPTION_RIGHT.png";
	public static final String CARD_BACKGROUND = "/arel/images/CARD_BACKGROUND.png";
	public static final String CARD_BACKGROUND_IMAGE = "/arel/images/CARD_BACKGROUND_IMAGE.png";
	public static final String CARD_CAPTION_BACKGROUND = "/arel/images/CARD_CAPTION_BACKGROUND.png";
	public static final String CARD_ICONS_LARGE = "/arel/images/CARD_ICONS_LARGE.png";
	public static final String CARD_ICONS_SMALL = "/arel/images/CARD_ICONS_SMALL.png";
	public static final String CARD_ICON_IMAGE = "/arel/images/CARD_ICON_IMAGE.png";
	public static final String CARD_TITLE_ICONS = "/arel/images/CARD_TITLE_ICONS.png";
	public static final String CENTER_ICON_IMAGE = "/arel/images/CENTER_ICON_IMAGE.png";
	public static final String CENTER_ICON_SMALL_IMAGE = "/arel/images/CENTER_ICON_SMALL_IMAGE.png";
	public static final String CHAT_HISTORY_ICON = "/arel/images/CHAT_HISTORY_ICON.png";
	public static final String CHAT_HISTORY_WINDOW_ICON = "/arel/images/CHAT_HISTORY_WINDOW_ICON.png";
	public static final String CHAT_ICON = "/arel/images/CHAT_ICON.png";
	public static final String CHECKBOX_ICON = "/arel/images/CHECKBOX_ICON.png";
	public static final String CHECKBOX_IMAGE = "/arel/images/CHECKBOX_IMAGE.png";
	public static final String CHECK_BOX_IMAGE = "/arel/images/CHECK_BOX_IMAGE.png";
	public static final String CHECK_MARK = "/arel/images/CHECK_MARK.png";
	public static final String CLEAR_HISTORY_BUTTON = "/arel/images/CLEAR_HISTORY_BUTTON.png";
	public static final String CLOSE_BUTTON = "/arel/images/CLOSE_BUTTON.png";
	public static final String CLOSE_FULL_MODE = "/arel/images/CLOSE_FULL_MODE.png";
	public static final String CLOSE_ICON = "/arel/images/CLOSE_ICON.png";
	public static final String COLLAPSE_BUTTON_IMAGE = "/arel/images/COLLAPSE_BUTTON_IMAGE.png";
	public static final String COMBO_ARROW = "/arel/images/COMBO_ARROW.png";
	public static final String COMMUNICATION_ERROR_IMAGE = "/arel/images/COMMUNICATION_ERROR_IMAGE.png";
	public static final String COMPACT_ICON_IMAGE = "/arel/images/COMPACT_ICON_IMAGE.png";
	public static final String COMPLETED_ICON = "/arel/images/COMPLETED_ICON.png";
	public static final String CONNECTION_LOST_IMAGE = "/arel/images/CONNECTION_LOST_IMAGE.png";
	public static final String CONNECTION_SETTINGS_ICON = "/arel/images/CONNECTION_SETTINGS_ICON.png";
	public static final String CONTACTS_ICON = "/arel/images/CONTACTS_ICON.png";
	public static final String CONTACT_MENU_BUTTON = "/arel/images/CONTACT_MENU_BUTTON.png";
	public static final String COPY_BUTTON_IMAGE = "/arel/images/COPY_BUTTON_IMAGE.png";
	public static final String CREDITS = "/arel/images/CREDITS.png";
	public static final String CREDITS_OUT = "/arel/images/CREDITS_OUT.png";
	public static final String CREDIT_ICON = "/arel/images/CREDIT_ICON.png";
	public static final String DEFAULT_AVATAR = "/arel/images/DEFAULT_AVATAR.png";
	public static final String DEFAULT_CONTACT_IMAGE = "/arel/images/DEFAULT_CONTACT_IMAGE.png";
	public static final String DEFAULT_CONTACT_PHOTO = "/arel/images/DEFAULT_CONTACT_PHOTO.png";
	public static final String DEFAULT_ICON = "/arel/images/DEFAULT_ICON.png";
	public static final String DEFAULT_IMAGE = "/arel/images/DEFAULT_IMAGE.png";
	public static final String DEFAULT_MSG_BACKGROUND = "/arel/images/DEFAULT_MSG_BACKGROUND.png";
	public static final String DEFAULT_PERSON_IMAGE = "/arel/images/DEFAULT_PERSON_IMAGE.png";
	public static final String DEFAULT_PHOTO = "/arel/images/DEFAULT_PHOTO.png";
	public static final String DEFAULT_USER_ICON = "/arel/images/DEFAULT_USER_ICON.png";
	public static final String DEFAULT_USER_IMAGE = "/arel/images/DEFAULT_USER_IMAGE.png";
	public static final String DEFAULT_USER_PICTURE = "/arel/images/DEFAULT_USER_PICTURE.png";
	public static final String DELETE_RECEIVER_IMAGE = "/arel/images/DELETE_RECEIVER_IMAGE.png";
	public static final String DIALER_CLOSE_BUTTON = "/arel/images/DIALER_CLOSE_BUTTON.png";
	public static final String DIALER_KEY_0 = "/arel/images/DIALER_KEY_0.png";
	public static final String DIALER_KEY_1 = "/arel/images/DIALER_KEY_1.png";
	public static final String DIALER_KEY_2 = "/arel/images/DIALER_KEY_2.png";
	public static final String DIALER_KEY_3 = "/arel/images/DIALER_KEY_3.png";
	public static final String DIALER_KEY_4 = "/arel/images/DIALER_KEY_4.png";
	public static final String DIALER_KEY_5 = "/arel/images/DIALER_KEY_5.png";
	public static final String DIALER_KEY_6 = "/arel/images/DIALER_KEY_6.png";
	public static final String DIALER_KEY_7 = "/arel/images/DIALER_KEY_7.png";
	public static final String DIALER_KEY_8 = "/arel/images/DIALER_KEY_8.png";
	public static final String DIALER_KEY_9 = "/arel/images/DIALER_KEY_9.png";
	public static final String DIALER_KEY_ASTERISK = "/arel/images/DIALER_KEY_ASTERISK.png";
	public static final String DIALER_KEY_SHARP = "/arel/images/DIALER_KEY_SHARP.png";
	public static final String DIALOG_ICON = "/arel/images/DIALOG_ICON.png";
	public static final String DIAL_ICON = "/arel/images/DIAL_ICON.png";
	public static final String DISABLED_CONTACT_IMAGE = "/arel/images/DISABLED_CONTACT_IMAGE.png";
	public static final String DOWNLOAD_ICON = "/arel/images/DOWNLOAD_ICON.png";
	public static final String DOWNLOAD_IMAGE = "/arel/images/DOWNLOAD_IMAGE.png";
	public static final String DOWNLOAD_TOP_IMAGE = "/arel/images/DOWNLOAD_TOP_IMAGE.png";
	public static final String DOWN_ARROW = "/arel/images/DOWN_ARROW.png";
	public static final String DOWN_ARROW_ICON = "/arel/images/DOWN_ARROW_ICON.png";
	public static final String EDIT_BUTTON = "/arel/images/EDIT_BUTTON.png";
	public static final String EMAIL_ICON = "/arel/images/EMAIL_ICON.png";
	public static final String EMAIL_IMAGE = "/arel/images/EMAIL_IMAGE.png";
	public static final String EMAIL_ROW_ICON = "/arel/images/EMAIL_ROW_ICON.png";
	public static final String EMPTY_ICON = "/arel/images/EMPTY_ICON.png";
	public static final String EMPTY_LIST_ICON = "/arel/images/EMPTY_LIST_ICON.png";
	public static final String EMPTY_RESULTS_ICON = "/arel/images/EMPTY_RESULTS_ICON.png";
	public static final String END_CALL = "/arel/images/END_CALL.png";
	public static final String END_CALL_BUTTON_IMAGE = "/arel/images/END_CALL_BUTTON_IMAGE.png";
	public static final String ENLARGE_VIDEO_ICON = "/arel/images/ENLARGE_VIDEO_ICON.png";
	public static final String ERROR_ICON = "/arel/images/ERROR_ICON.png";
	public static final String EXPAND_BUTTON_IMAGE = "/arel/images/EXPAND_BUTTON_IMAGE.png";
	public static final String EXTENSION_BUTTON_IMAGE = "/arel/images/EXTENSION_BUTTON_IMAGE.png";
	public static final String FAILED_ICON = "/arel/images/FAILED_ICON.png";
	public static final String FAVORITES_BOTTOM = "/arel/images/FAVORITES_BOTTOM.png";
	public static final String FILES_ICON = "/arel/images/FILES_ICON.png";
	public static final String FILE_ICON = "/arel/images/FILE_ICON.png";
	public static final String FILE_STATUS_IMAGE = "/arel/images/FILE_STATUS_IMAGE.png";
	public static final String FORGOT_PASSWORD_ICON = "/arel/images/FORGOT_PASSWORD_ICON.png";
	public static final String FORWARD_BUTTON = "/arel/images/FORWARD_BUTTON.png";
	public static final String FRAME_ICON = "/arel/images/FRAME_ICON.png";
	public static final String GALLERY_IMAGE = "/arel/images/GALLERY_IMAGE.png";
	public static final String HEADER_LEFT = "/arel/images/HEADER_LEFT.png";
	public static final String HEADER_MIDDLE = "/arel/images/HEADER_MIDDLE.png";
	public static final String HEADER_RIGHT = "/arel/images/HEADER_RIGHT.png";
	public static final String HERO_IMAGE = "/arel/images/HERO_IMAGE.png";
	public static final String HIDE_ALL_BUTTON_IMAGES = "/arel/images/HIDE_ALL_BUTTON_IMAGES.png";
	public static final String HIGHLIGHTED_ICON = "/arel/images/HIGHLIGHTED_ICON.png";
	public static final String HORIZONTAL_SCROLL_THUMB = "/arel/images/HORIZONTAL_SCROLL_THUMB.png";
	public static final String HOURGLASS_STRIP_IMAGE = "/arel/images/HOURGLASS_STRIP_IMAGE.png";
	public static final String ICON_AUDIO = "/arel/images/ICON_AUDIO.png";
	public static final String ICON_CAMERA = "/arel/images/ICON_CAMERA.png";
	public static final String ICON_CONNECTION = "/arel/images/ICON_CONNECTION.png";
	public static final String ICON_CONTACTS = "/arel/images/ICON_CONTACTS.png";
	public static final String ICON_EMAIL = "/arel/images/ICON_EMAIL.png";
	public static final String ICON_FAILED = "/arel/images/ICON_FAILED.png";
	public static final String ICON_GENERAL = "/arel/images/ICON_GENERAL.png";
	public static final String ICON_ID = "/arel/images/ICON_ID.png";
	public static final String ICON_MANAGE_REC_FILES = "/arel/images/ICON_MANAGE_REC_FILES.png";
	public static final String ICON_NOTIFICATIONS = "/arel/images/ICON_NOTIFICATIONS.png";
	public static final String ICON_PRIVACY = "/arel/images/ICON_PRIVACY.png";
	public static final String ICON_RECEIVED_FILES = "/arel/images/ICON_RECEIVED_FILES.png";
	public static final String ICON_RECORDED_CALLS = "/arel/images/ICON_RECORDED_CALLS.png";
	public static final String ICON_SHEET = "/arel/images/ICON_SHEET.png";
	public static final String ICON_SOUNDS = "/arel/images/ICON_SOUNDS.png";
	public static final String ICON_STRIP = "/arel/images/ICON_STRIP.png";
	public static final String ICON_SUCCESS = "/arel/images/ICON_SUCCESS.png";
	public static final String ICON_SUPPORT = "/arel/images/ICON_SUPPORT.png";
	public static final String ICON_VIDEO_MESSAGES = "/arel/images/ICON_VIDEO_MESSAGES.png";
	public static final String ICON_WEB_VIDEO_CALL = "/arel/images/ICON_WEB_VIDEO_CALL.png";
	public static final String IMPORT_BUTTON = "/arel/images/IMPORT_BUTTON.png";
	public static final String IM_ICON = "/arel/images/IM_ICON.png";
	public static final String INCORRECT_USER_IMAGE = "/arel/images/INCORRECT_USER_IMAGE.png";
	public static final String INFO_ICON = "/arel/images/INFO_ICON.png";
	public static final String INFO_IMAGE = "/arel/images/INFO_IMAGE.png";
	public static final String INFO_PANEL_IMAGE = "/arel/images/INFO_PANEL_IMAGE.png";
	public static final String INTERESTS_ICON = "/arel/images/INTERESTS_ICON.png";
	public static final String IN_PROCESS_IMAGE = "/arel/images/IN_PROCESS_IMAGE.png";
	public static final String ITEMS_LIST_BACKGROUND = "/arel/images/ITEMS_LIST_BACKGROUND.png";
	public static final String LARGE_ATLAS_IMAGE = "/arel/images/LARGE_ATLAS_IMAGE.png";
	public static final String LARGE_BUTTON_ICONS = "/arel/images/LARGE_BUTTON_ICONS.png";
	public static final String LEFT_TABS = "/arel/images/LEFT_TABS.png";
	public static final String LINE_MESSAGE_ICON = "/arel/images/LINE_MESSAGE_ICON.png";
	public static final String LOADING_IMAGE = "/arel/images/LOADING_IMAGE.png";
	public static final String CAM_LOADING = "/arel/images/CAM_LOADING.png";
	public static final String LOGIN_BOTTOM_IMAGE = "/arel/images/LOGIN_BOTTOM_IMAGE.png";
	public static final String LOGIN_BUTTON_IMAGE = "/arel/images/LOGIN_BUTTON_IMAGE.png";
	public static final String LOGIN_ICON = "/arel/images/LOGIN_ICON.png";
	public static final String LOGIN_IMAGE = "/arel/images/LOGIN_IMAGE.png";
	public static final String LOGIN_LOGO_IMAGE = "/arel/images/LOGIN_LOGO_IMAGE.png";
	public static final String LOGO = "/arel/images/LOGO.png";
	public static final String LOGO_BACKGROUND = "/arel/images/LOGO_BACKGROUND.png";
	public static final String LOGO_IMAGE = "/arel/images/LOGO_IMAGE.png";
	public static final String MANAGE_FILES_ICON = "/arel/images/MANAGE_FILES_ICON.png";
	public static final String MANAGE_VM_ICON = "/arel/images/MANAGE_VM_ICON.png";
	public static final String MEDIA_BANNER_IMAGE = "/arel/images/MEDIA_BANNER_IMAGE.png";
	public static final String MEDIA_TYPE_IMAGES = "/arel/images/MEDIA_TYPE_IMAGES.png";
	public static final String MEDIUM_BUTTON_ICONS = "/arel/images/MEDIUM_BUTTON_ICONS.png";
	public static final String MENU_BAR_BACKGROUNDS = "/arel/images/MENU_BAR_BACKGROUNDS.png";
	public static final String MENU_BUTTON = "/arel/images/MENU_BUTTON.png";
	public static final String MENU_ITEM_BACKGROUND = "/arel/images/MENU_ITEM_BACKGROUND.png";
	public static final String MESSAGE_BACKGROUND = "/arel/images/MESSAGE_BACKGROUND.png";
	public static final String MESSAGE_BG = "/arel/images/MESSAGE_BG.png";
	public static final String MESSAGE_ICON = "/arel/images/MESSAGE_ICON.png";
	public static final String MESSAGE_TYPE_ICONS = "/arel/images/MESSAGE_TYPE_ICONS.png";
	public static final String MICROPHONE = "/arel/images/MICROPHONE.png";
	public static final String MICROPHONE_MUTED = "/arel/images/MICROPHONE_MUTED.png";
	public static final String MICROPHONE_SLIDER_IMAGE = "/arel/images/MICROPHONE_SLIDER_IMAGE.png";
	public static final String MIC_BUTTON = "/arel/images/MIC_BUTTON.png";
	public static final String MIC_MUTED_BUTTON = "/arel/images/MIC_MUTED_BUTTON.png";
	public static final String MINIMIZE = "/arel/images/MINIMIZE.png";
	public static final String MPB_CAPTION_BACKGROUND = "/arel/images/MPB_CAPTION_BACKGROUND.png";
	public static final String MSG_ICONS = "/arel/images/MSG_ICONS.png";
	public static final String MSG_START_ICON = "/arel/images/MSG_START_ICON.png";
	public static final String MSG_STOP_ICON = "/arel/images/MSG_STOP_ICON.png";
	public static final String MUTE_BUTTON_IMAGE = "/arel/images/MUTE_BUTTON_IMAGE.png";
	public static final String NETWORK_ERROR_IMAGE = "/arel/images/NETWORK_ERROR_IMAGE.png";
	public static final String NETWORK_ICON = "/arel/images/NETWORK_ICON.png";
	public static final String NEW_ACCOUNT_ICON = "/arel/images/NEW_ACCOUNT_ICON.png";
	public static final String NEW_BUTTON = "/arel/images/NEW_BUTTON.png";
	public static final String NEXT_ARROW = "/arel/images/NEXT_ARROW.png";
	public static final String NEXT_BUTTON = "/arel/images/NEXT_BUTTON.png";
	public static final String NOTE_ICON = "/arel/images/NOTE_ICON.png";
	public static final String NOTICE_ICON = "/arel/images/NOTICE_ICON.png";
	public static final String NOTICE_PANEL_IMAGE = "/arel/images/NOTICE_PANEL_IMAGE.png";
	public static final String NOTIFICATIONS_TITLE_ICON = "/arel/images/NOTIFICATIONS_TITLE_ICON.png";
	public static final String NO_AVATAR = "/arel/images/NO_AVATAR.png";
	public static final String NO_AVATAR_ICON = "/arel/images/NO_AVATAR_ICON.png";
	public static final String NO_CAMERA_IMAGE = "/arel/images/NO_CAMERA_IMAGE.png";
	public static final String NO_CONTACT_IMAGE = "/arel/images/NO_CONTACT_IMAGE.png";
	public static final String NO_MESSAGES_ICON = "/arel/images/NO_MESSAGES_ICON.png";
	public static final String NO_PREVIEW_ICON = "/arel/images/NO_PREVIEW_ICON.png";
	public static final String NO_SPEECH_IMAGE = "/arel/images/NO_SPEECH_IMAGE.png";
	public static final String NO_VIDEO_IMAGE = "/arel/images/NO_VIDEO_IMAGE.png";
	public static final String OFFLINE_GRID_IMAGE = "/arel/images/OFFLINE_GRID_IMAGE.png";
	public static final String OOVOO_LOGO = "/arel/images/BRAND_LOGO.png";
	public static final String OPEN_ICON = "/arel/images/OPEN_ICON.png";
	public static final String OVERLAY_DEFAULT = "/arel/images/OVERLAY_DEFAULT.png";
	public static final String OVERLAY_ICON_IMAGE = "/arel/images/OVERLAY_ICON_IMAGE.png";
	public static final String OVERLAY_NARROW = "/arel/images/OVERLAY_NARROW.png";
	public static final String OVERLAY_WIDE = "/arel/images/OVERLAY_WIDE.png";
	public static final String PANEL_BACKGROUND = "/arel/images/PANEL_BACKGROUND.png";
	public static final String PBOOK_MANAGER_BUTTON = "/arel/images/PBOOK_MANAGER_BUTTON.png";
	public static final String PENDING_ICON = "/arel/images/PENDING_ICON.png";
	public static final String PERSONAL_DETAILS_ICON = "/arel/images/PERSONAL_DETAILS_ICON.png";
	public static final String PHONE_ARROW = "/arel/images/PHONE_ARROW.png";
	public static final String PHONE_BOOK_ICON = "/arel/images/PHONE_BOOK_ICON.png";
	public static final String PHONE_BOTTOM = "/arel/images/PHONE_BOTTOM.png";
	public static final String PHONE_BUTTON_0 = "/arel/images/PHONE_BUTTON_0.png";
	public static final String PHONE_BUTTON_1 = "/arel/images/PHONE_BUTTON_1.png";
	public static final String PHONE_BUTTON_2 = "/arel/images/PHONE_BUTTON_2.png";
	public static final String PHONE_BUTTON_3 = "/arel/images/PHONE_BUTTON_3.png";
	public static final String PHONE_BUTTON_4 = "/arel/images/PHONE_BUTTON_4.png";
	public static final String PHONE_BUTTON_5 = "/arel/images/PHONE_BUTTON_5.png";
	public static final String PHONE_BUTTON_6 = "/arel/images/PHONE_BUTTON_6.png";
	public static final String PHONE_BUTTON_7 = "/arel/images/PHONE_BUTTON_7.png";
	public static final String PHONE_BUTTON_8 = "/arel/images/PHONE_BUTTON_8.png";
	public static final String PHONE_BUTTON_9 = "/arel/images/PHONE_BUTTON_9.png";
	public static final String PHONE_BUTTON_ASTERISK = "/arel/images/PHONE_BUTTON_ASTERISK.png";
	public static final String PHONE_BUTTON_CALL = "/arel/images/PHONE_BUTTON_CALL.png";
	public static final String PHONE_BUTTON_ERASE = "/arel/images/PHONE_BUTTON_ERASE.png";
	public static final String PHONE_BUTTON_HISTORY = "/arel/images/PHONE_BUTTON_HISTORY.png";
	public static final String PHONE_BUTTON_PHONE_BOOK = "/arel/images/PHONE_BUTTON_PHONE_BOOK.png";
	public static final String PHONE_BUTTON_SAVE = "/arel/images/PHONE_BUTTON_SAVE.png";
	public static final String PHONE_BUTTON_SULAMIT = "/arel/images/PHONE_BUTTON_SULAMIT.png";
	public static final String PHONE_CREDITS = "/arel/images/PHONE_CREDITS.png";
	public static final String PHONE_CREDITS_OUT = "/arel/images/PHONE_CREDITS_OUT.png";
	public static final String PHONE_DIALER_TITLES = "/arel/images/PHONE_DIALER_TITLES.png";
	public static final String PHONE_DIALER_TYPES = "/arel/images/PHONE_DIALER_TYPES.png";
	public static final String PHONE_ICON = "/arel/images/PHONE_ICON.png";
	public static final String PHONE_ICONS = "/arel/images/PHONE_ICONS.png";
	public static final String PHONE_NO_OUT = "/arel/images/PHONE_NO_OUT.png";
	public static final String PHONE_NO_OUT_IMAGE = "/arel/images/PHONE_NO_OUT_IMAGE.png";
	public static final String PHONE_NUMBERS_ICON = "/arel/images/PHONE_NUMBERS_ICON.png";
	public static final String PHONE_OUT = "/arel/images/PHONE_OUT.png";
	public static final String PHONE_OUT_IMAGE = "/arel/images/PHONE_OUT_IMAGE.png";
	public static final String PHONE_SCREEN = "/arel/images/PHONE_SCREEN.png";
	public static final String PHONE_TOP = "/arel/images/PHONE_TOP.png";
	public static final String PHONE_TYPE_ICONS = "/arel/images/PHONE_TYPE_ICONS.png";
	public static final String PHONE_TYPE_ICONS_BLACK = "/arel/images/PHONE_TYPE_ICONS_BLACK.png";
	public static final String PHONE_TYPE_ICONS_WHITE = "/arel/images/PHONE_TYPE_ICONS_WHITE.png";
	public static final String PLACEHOLDER_IMAGE = "/arel/images/PLACEHOLDER_IMAGE.png";
	public static final String PLAY_BUTTON = "/arel/images/PLAY_BUTTON.png";
	public static final String PLAY_BUTTON_IMAGE = "/arel/images/PLAY_BUTTON_IMAGE.png";
	public static final String PLAY_IMAGE = "/arel/images/PLAY_IMAGE.png";
	public static final String PREVIEW_ICON = "/arel/images/PREVIEW_ICON.png";
	public static final String PREV_BUTTON = "/arel/images/PREV_BUTTON.png";
	public static final String PRIVACY_BACKGROUND = "/arel/images/PRIVACY_BACKGROUND.png";
	public static final String PRIVACY_ICON = "/arel/images/PRIVACY_ICON.png";
	public static final String PRIVACY_NOTE_ICON = "/arel/images/PRIVACY_NOTE_ICON.png";
	public static final String PRIVACY_SETTINGS_ICON = "/arel/images/PRIVACY_SETTINGS_ICON.png";
	public static final String RECEIVED_MSG_IMAGE = "/arel/images/RECEIVED_MSG_IMAGE.png";
	public static final String RECEIVER_CAPTION = "/arel/images/RECEIVER_CAPTION.png";
	public static final String RECORD_BUTTON = "/arel/images/RECORD_BUTTON.png";
	public static final String RECORD_IMAGE = "/arel/images/RECORD_IMAGE.png";
	public static final String REMOVE_BUTTON = "/arel/images/REMOVE_BUTTON.png";
	public static final String REMOVE_BUTTON_IMAGE = "/arel/images/REMOVE_BUTTON_IMAGE.png";
	public static final String REMOVE_ICON = "/arel/images/REMOVE_ICON.png";
	public static final String REMOVE_IMAGE = "/arel/images/REMOVE_IMAGE.png";
	public static final String RENAME_CARD_BACKGROUND = "/arel/images/RENAME_CARD_BACKGROUND.png";
	public static final String REPLACE_BUTTON_IMAGE = "/arel/images/REPLACE_BUTTON_IMAGE.png";
	public static final String REPLY_BUTTON = "/arel/images/REPLY_BUTTON.png";
	public static final String REQUIRED_ICON = "/arel/images/REQUIRED_ICON.png";
	public static final String RESET_BUTTON_IMAGES = "/arel/images/RESET_BUTTON_IMAGES.png";
	public static final String RESIZE_CONTROL_IMAGE = "/arel/images/RESIZE_CONTROL_IMAGE.png";
	public static final String ACTUAL_SIZE_ICON = "/arel/images/ACTUAL_SIZE_ICON.png";
	public static final String FIT_TO_SIZE_ICON = "/arel/images/FIT_TO_SIZE_ICON.png";
	public static final String FULL_SIZE_ICON = "/arel/images/FULL_SIZE_ICON.png";
	public static final String RESOURCE_ICON = "/arel/images/RESOURCE_ICON.png";
	public static final String RESTORE_BUTTON_IMAGE = "/arel/images/RESTORE_BUTTON_IMAGE.png";
	public static final String RIGHT_TABS = "/arel/images/RIGHT_TABS.png";
	public static final String ROOM_CALL_ACCEPT_ICON = "/arel/images/ROOM_CALL_ACCEPT_ICON.png";
	public static final String ROOM_CALL_JOIN_ICON = "/arel/images/ROOM_CALL_JOIN_ICON.png";
	public static final String ROOM_CALL_MESSAGE_ICON = "/arel/images/ROOM_CALL_MESSAGE_ICON.png";
	public static final String ROOM_CALL_REJECT_ICON = "/arel/images/ROOM_CALL_REJECT_ICON.png";
	public static final String ROOM_INFO_ICON = "/arel/images/ROOM_INFO_ICON.png";
	public static final String ROOM_USER_IMAGE = "/arel/images/ROOM_USER_IMAGE.png";
	public static final String ROOM_WAIT_INFO_ICON = "/arel/images/ROOM_WAIT_INFO_ICON.png";
	public static final String ROUNDED_PANEL_IMAGE = "/arel/images/ROUNDED_PANEL_IMAGE.png";
	public static final String SAVE_AS_BUTTON = "/arel/images/SAVE_AS_BUTTON.png";
	public static final String SCALED_ICON_IMAGE = "/arel/images/SCALED_ICON_IMAGE.png";
	public static final String SCROLLBAR_HORIZONTAL_THUMB = "/arel/images/SCROLLBAR_HORIZONTAL_THUMB.png";
	public static final String SCROLLBAR_VERTICAL_THUMB = "/arel/images/SCROLLBAR_VERTICAL_THUMB.png";
	public static final String SCROLL_DOWN_IMAGES = "/arel/images/SCROLL_DOWN_IMAGES.png";
	public static final String SCROLL_UP_IMAGES = "/arel/images/SCROLL_UP_IMAGES.png";
	public static final String SEARCHING_ICON = "/arel/images/SEARCHING_ICON.png";
	public static final String SEARCH_CAPTION_BACKGROUND = "/arel/images/SEARCH_CAPTION_BACKGROUND.png";
	public static final String SEARCH_CAPTION_IMAGE = "/arel/images/SEARCH_CAPTION_IMAGE.png";
	public static final String SEARCH_FAILED_ICON = "/arel/images/SEARCH_FAILED_ICON.png";
	public static final String SELECTED_BACKGROUND_IMAGE = "/arel/images/SELECTED_BACKGROUND_IMAGE.png";
	public static final String SELECT_ALL_CHECK = "/arel/images/SELECT_ALL_CHECK.png";
	public static final String SELECT_ALL_ICON = "/arel/images/SELECT_ALL_ICON.png";
	public static final String SEND_BUTTON = "/arel/images/SEND_BUTTON.png";
	public static final String SEND_FILES_IMAGE = "/arel/images/SEND_FILES_IMAGE.png";
	public static final String SEND_FILES_TOOLBAR_BACKGROUND = "/arel/images/SEND_FILES_TOOLBAR_BACKGROUND.png";
	public static final String SEND_ICON = "/arel/images/SEND_ICON.png";
	public static final String SEPARATOR = "/arel/images/SEPARATOR.png";
	public static final String SETTINGS_BUTTON = "/arel/images/SETTINGS_BUTTON.png";
	public static final String SETTINGS_BUTTON_IMAGE = "/arel/images/SETTINGS_BUTTON_IMAGE.png";
	public static final String SETTINGS_ICON = "/arel/images/SETTINGS_ICON.png";
	public static final String SET_DEFAULT_BUTTON_IMAGE = "/arel/images/SET_DEFAULT_BUTTON_IMAGE.png";
	public static final String SIDEBAR_BACKGROUND = "/arel/images/SIDEBAR_BACKGROUND.png";
	public static final String SIGNING_IN_IMAGE = "/arel/images/SIGNING_IN_IMAGE.png";
	public static final String SIGN_IN_FAILED_IMAGE = "/arel/images/SIGN_IN_FAILED_IMAGE.png";
	public static final String SIGN_IN_OTHER_IMAGE = "/arel/images/SIGN_IN_OTHER_IMAGE.png";
	public static final String SIZED_ICON_IMAGE = "/arel/images/SIZED_ICON_IMAGE.png";
	public static final String SLIDER_ICON = "/arel/images/SLIDER_ICON.png";
	public static final String SLIDER_THUMB = "/arel/images/SLIDER_THUMB.png";
	public static final String SLIDER_THUMB_DISABLED = "/arel/images/SLIDER_THUMB_DISABLED.png";
	public static final String SLIDER_THUMB_STRIP = "/arel/images/SLIDER_THUMB_STRIP.png";
	public static final String SLIDER_TRACK = "/arel/images/SLIDER_TRACK.png";
	public static final String SMALL_ATLAS_IMAGE = "/arel/images/SMALL_ATLAS_IMAGE.png";
	public static final String SMALL_BUTTON_ICONS = "/arel/images/SMALL_BUTTON_ICONS.png";
	public static final String SMALL_GLYPH_IMAGE = "/arel/images/SMALL_GLYPH_IMAGE.png";
	public static final String SMALL_HOLDER_IMAGE = "/arel/images/SMALL_HOLDER_IMAGE.png";
	public static final String SMALL_ICON_IMAGE = "/arel/images/SMALL_ICON_IMAGE.png";
	public static final String SORT_BUTTON = "/arel/images/SORT_BUTTON.png";
	public static final String SORT_DOWN_ICON = "/arel/images/SORT_DOWN_ICON.png";
	public static final String SORT_UP_ICON = "/arel/images/SORT_UP_ICON.png";
	public static final String SOUNDS_TITLE_IMAGE = "/arel/images/SOUNDS_TITLE_IMAGE.png";
	public static final String SOUND_IMAGE = "/arel/images/SOUND_IMAGE.png";
	public static final String SOUND_MUTED_IMAGE = "/arel/images/SOUND_MUTED_IMAGE.png";
	public static final String SPEAKERS = "/arel/images/SPEAKERS.png";
	public static final String SPEAKERS_BUTTON = "/arel/images/SPEAKERS_BUTTON.png";
	public static final String SPEAKERS_MUTED = "/arel/images/SPEAKERS_MUTED.png";
	public static final String SPEAKERS_MUTED_BUTTON = "/arel/images/SPEAKERS_MUTED_BUTTON.png";
	public static final String SPLASH_IMAGE = "/arel/images/SPLASH_IMAGE.png";
	public static final String SQUARE_HOLDER_IMAGE = "/arel/images/SQUARE_HOLDER_IMAGE.png";
	public static final String SQUARE_ICON_IMAGE = "/arel/images/SQUARE_ICON_IMAGE.png";
	public static final String START_CALL_BUTTON_IMAGE = "/arel/images/START_CALL_BUTTON_IMAGE.png";
	public static final String START_CHAT_IMAGE = "/arel/images/START_CHAT_IMAGE.png";
	public static final String START_VIDEO_CALL_IMAGE = "/arel/images/START_VIDEO_CALL_IMAGE.png";
	public static final String STAR_ICON = "/arel/images/STAR_ICON.png";
	public static final String STATUS_BUTTON_IMAGE = "/arel/images/STATUS_BUTTON_IMAGE.png";
	public static final String STATUS_ICON = "/arel/images/STATUS_ICON.png";
	public static final String STATUS_ICONS = "/arel/images/STATUS_ICONS.png";
	public static final String STATUS_ICONS_IMAGE = "/arel/images/STATUS_ICONS_IMAGE.png";
	public static final String STATUS_ICONS_LARGE = "/arel/images/STATUS_ICONS_LARGE.png";
	public static final String STATUS_ICONS_SMALL = "/arel/images/STATUS_ICONS_SMALL.png";
	public static final String STEP_1 = "/arel/images/STEP_1.png";
	public static final String STEP_2 = "/arel/images/STEP_2.png";
	public static final String STEP_3 = "/arel/images/STEP_3.png";
	public static final String STOP_BUTTON = "/arel/images/STOP_BUTTON.png";
	public static final String SUBMENU_ARROW = "/arel/images/SUBMENU_ARROW.png";
	public static final String SUCCESS_ICON = "/arel/images/SUCCESS_ICON.png";
	public static final String SWITCH_BUTTON = "/arel/images/SWITCH_BUTTON.png";
	public static final String TABLE_HEADER_DIVIDER = "/arel/images/TABLE_HEADER_DIVIDER.png";
	public static final String TABLE_HEADER_DIVIDER_SELECTED = "/arel/images/TABLE_HEADER_DIVIDER_SELECTED.png";
	public static final String TAB_BACKGROUND = "/arel/images/TAB_BACKGROUND.png";
	public static final String TAKE_PICTURE_BUTTON = "/arel/images/TAKE_PICTURE_BUTTON.png";
	public static final String TECHNICAL_ERROR_IMAGE = "/arel/images/TECHNICAL_ERROR_IMAGE.png";
	public static final String TEST_BUTTON_IMAGE = "/arel/images/TEST_BUTTON_IMAGE.png";
	public static final String TEST_FAILED_IMAGE = "/arel/images/TEST_FAILED_IMAGE.png";
	public static final String TEST_PENDING_ICON = "/arel/images/TEST_PENDING_ICON.png";
	public static final String THUMB_DISABLED_IMAGE = "/arel/images/THUMB_DISABLED_IMAGE.png";
	public static final String THUMB_IMAGE = "/arel/images/THUMB_IMAGE.png";
	public static final String THUMB_STRIP_IMAGE = "/arel/images/THUMB_STRIP_IMAGE.png";
	public static final String TINY_HOLDER_IMAGE = "/arel/images/TINY_HOLDER_IMAGE.png";
	public static final String TINY_ICON_IMAGE = "/arel/images/TINY_ICON_IMAGE.png";
	public static final String TITLE_BACKGROUND = "/arel/images/TITLE_BACKGROUND.png";
	public static final String TITLE_BAR_IMAGE = "/arel/images/TITLE_BAR_IMAGE.png";
	public static final String TITLE_BUTTON = "/arel/images/TITLE_BUTTON.png";
	public static final String TITLE_ICON = "/arel/images/TITLE_ICON.png";
	public static final String TITLE_IMAGE = "/arel/images/TITLE_IMAGE.png";
	public static final String TITLE_PATH = "/arel/images/TITLE_PATH.png";
	public static final String TOOLBAR_BACKGROUND = "/arel/images/TOOLBAR_BACKGROUND.png";
	public static final String TOP_BANNER = "/arel/images/TOP_BANNER.png";
	public static final String TRACK_IMAGE = "/arel/images/TRACK_IMAGE.png";
	public static final String TREE_TOGGLE = "/arel/images/TREE_TOGGLE.png";
	public static final String TYPE_ICON = "/arel/images/TYPE_ICON.png";
	public static final String TYPE_ICON_DISABLED = "/arel/images/TYPE_ICON_DISABLED.png";
	public static final String UNMUTE_BUTTON_IMAGE = "/arel/images/UNMUTE_BUTTON_IMAGE.png";
	public static final String UP_ARROW = "/arel/images/UP_ARROW.png";
	public static final String UP_ARROW_ICON = "/arel/images/UP_ARROW_ICON.png";
	public static final String USER_FRAME_IMAGE = "/arel/images/USER_FRAME_IMAGE.png";
	public static final String USER_PLACEHOLDER = "/arel/images/USER_PLACEHOLDER.png";
	public static final String VERTICAL_SCROLL_THUMB = "/arel/images/VERTICAL_SCROLL_THUMB.png";
	public static final String VIEWCARD_SECTION_ICONS = "/arel/images/VIEWCARD_SECTION_ICONS.png";
	public static final String VIEWCARD_TITLE_IMAGE = "/arel/images/VIEWCARD_TITLE_IMAGE.png";
	public static final String VIEW_CARD_BUTTON = "/arel/images/VIEW_CARD_BUTTON.png";
	public static final String VIEW_FILES_IMAGE = "/arel/images/VIEW_FILES_IMAGE.png";
	public static final String VOICE_MAIL_ICON = "/arel/images/VOICE_MAIL_ICON.png";
	public static final String WARNING_ICON = "/arel/images/WARNING_ICON.png";
	public static final String WATERMARK = "/arel/images/WATERMARK.png";
	public static final String WEBVCALL_TITLE_ICON = "/arel/images/WEBVCALL_TITLE_ICON.png";
	public static final String WIDE_BADGE_IMAGE = "/arel/images/WIDE_BADGE_IMAGE.png";
	public static final String WIDE_BANNER_IMAGE = "/arel/images/WIDE_BANNER_IMAGE.png";
	public static final String WIDE_FRAME_IMAGE = "/arel/images/WIDE_FRAME_IMAGE.png";
	public static final String WINDOW_ICON = "/arel/images/WINDOW_ICON.png";
	public static final String actionIcon = "/arel/images/actionIcon.png";
	public static final String activeTitleImage = "/arel/images/activeTitleImage.png";
	public static final String altCheckBoxImage = "/arel/images/altCheckBoxImage.png";
	public static final String altDefaultImage = "/arel/images/altDefaultImage.png";
	public static final String altScreenImage = "/arel/images/altScreenImage.png";
	public static final String availableIconName = "/arel/images/availableIconName.png";
	public static final String backSheetPath = "/arel/images/backSheetPath.png";
	public static final String backdrop = "/arel/images/backdrop.png";
	public static final String backgroundImage = "/arel/images/backgroundImage.png";
	public static final String backgroundImageResource = "/arel/images/backgroundImageResource.png";
	public static final String bannerIcon = "/arel/images/bannerIcon.png";
	public static final String bannerIconAlt = "/arel/images/bannerIconAlt.png";
	public static final String blankImagePath = "/arel/images/blankImagePath.png";
	public static final String boardImage = "/arel/images/boardImage.png";
	public static final String buttonImageKey = "/arel/images/buttonImageKey.png";
	public static final String callIcons = "/arel/images/callIcons.png";
	public static final String callsButtonDisabled = "/arel/images/callsButtonDisabled.png";
	public static final String callsButtonNormal = "/arel/images/callsButtonNormal.png";
	public static final String callsButtonRollover = "/arel/images/callsButtonRollover.png";
	public static final String cardImage = "/arel/images/cardImage.png";
	public static final String cardSheetPath = "/arel/images/cardSheetPath.png";
	public static final String centeredIcon = "/arel/images/centeredIcon.png";
	public static final String checkBoxImage = "/arel/images/checkBoxImage.png";
	public static final String checkStripPath = "/arel/images/checkStripPath.png";
	public static final String comboArrow = "/arel/images/comboArrow.png";
	public static final String comboArrowImage = "/arel/images/comboArrowImage.png";
	public static final String cornerImageResource = "/arel/images/cornerImageResource.png";
	public static final String defaultCardImage = "/arel/images/defaultCardImage.png";
	public static final String defaultIcon = "/arel/images/defaultIcon.png";
	public static final String defaultItemImage = "/arel/images/defaultItemImage.png";
	public static final String defaultPicture = "/arel/images/defaultPicture.png";
	public static final String defaultThumbnailId = "/arel/images/defaultThumbnailId.png";
	public static final String defaultTypeImage = "/arel/images/defaultTypeImage.png";
	public static final String emailImage = "/arel/images/emailImage.png";
	public static final String fileIconPath = "/arel/images/fileIconPath.png";
	public static final String filesButtonDisabled = "/arel/images/filesButtonDisabled.png";
	public static final String filesButtonNormal = "/arel/images/filesButtonNormal.png";
	public static final String filesButtonRollover = "/arel/images/filesButtonRollover.png";
	public static final String filesSprite = "/arel/images/filesSprite.png";
	public static final String firstButtonSprite = "/arel/images/firstButtonSprite.png";
	public static final String flagIcon = "/arel/images/flagIcon.png";
	public static final String footer = "/arel/images/footer.png";
	public static final String fourthButtonSprite = "/arel/images/fourthButtonSprite.png";
	public static final String historyIcon = "/arel/images/historyIcon.png";
	public static final String iconGraphic = "/arel/images/iconGraphic.png";
	public static final String iconGraphicAlt = "/arel/images/iconGraphicAlt.png";
	public static final String iconImageB = "/arel/images/iconImageB.png";
	public static final String iconImageC = "/arel/images/iconImageC.png";
	public static final String iconImageD = "/arel/images/iconImageD.png";
	public static final String iconImageE = "/arel/images/iconImageE.png";
	public static final String iconImageF = "/arel/images/iconImageF.png";
	public static final String iconImageG = "/arel/images/iconImageG.png";
	public static final String iconImageH = "/arel/images/iconImageH.png";
	public static final String iconImageI = "/arel/images/iconImageI.png";
	public static final String iconImageJ = "/arel/images/iconImageJ.png";
	public static final String iconImageK = "/arel/images/iconImageK.png";
	public static final String iconImageL = "/arel/images/iconImageL.png";
	public static final String iconImageM = "/arel/images/iconImageM.png";
	public static final String iconImageN = "/arel/images/iconImageN.png";
	public static final String iconImageO = "/arel/images/iconImageO.png";
	public static final String iconImageP = "/arel/images/iconImageP.png";
	public static final String iconImageQ = "/arel/images/iconImageQ.png";
	public static final String iconImageR = "/arel/images/iconImageR.png";
	public static final String iconImageS = "/arel/images/iconImageS.png";
	public static final String iconImageT = "/arel/images/iconImageT.png";
	public static final String iconImageU = "/arel/images/iconImageU.png";
	public static final String iconImageV = "/arel/images/iconImageV.png";
	public static final String iconImageW = "/arel/images/iconImageW.png";
	public static final String iconKey = "/arel/images/iconKey.png";
	public static final String iconSheet = "/arel/images/iconSheet.png";
	public static final String iconStrip = "/arel/images/iconStrip.png";
	public static final String inactiveTitleImage = "/arel/images/inactiveTitleImage.png";
	public static final String infoIcon = "/arel/images/infoIcon.png";
	public static final String itemTypeIcons = "/arel/images/itemTypeIcons.png";
	public static final String keypadBackground = "/arel/images/keypadBackground.png";
	public static final String keypadBottomCenter = "/arel/images/keypadBottomCenter.png";
	public static final String keypadBottomLeft = "/arel/images/keypadBottomLeft.png";
	public static final String keypadBottomRight = "/arel/images/keypadBottomRight.png";
	public static final String keypadCloseButton = "/arel/images/keypadCloseButton.png";
	public static final String keypadLowerCenter = "/arel/images/keypadLowerCenter.png";
	public static final String keypadLowerLeft = "/arel/images/keypadLowerLeft.png";
	public static final String keypadLowerRight = "/arel/images/keypadLowerRight.png";
	public static final String keypadMiddleCenter = "/arel/images/keypadMiddleCenter.png";
	public static final String keypadMiddleLeft = "/arel/images/keypadMiddleLeft.png";
	public static final String keypadMiddleRight = "/arel/images/keypadMiddleRight.png";
	public static final String keypadTopLeft = "/arel/images/keypadTopLeft.png";
	public static final String keypadTopMiddle = "/arel/images/keypadTopMiddle.png";
	public static final String keypadTopRight = "/arel/images/keypadTopRight.png";
	public static final String largeButton = "/arel/images/largeButton.png";
	public static final String leftIcon = "/arel/images/leftIcon.png";
	public static final String leftImageResource = "/arel/images/leftImageResource.png";
	public static final String levelButtonActiveImage = "/arel/images/levelButtonActiveImage.png";
	public static final String levelButtonImage = "/arel/images/levelButtonImage.png";
	public static final String listBackground = "/arel/images/listBackground.png";
	public static final String loadIcon = "/arel/images/loadIcon.png";
	public static final String loginStripPath = "/arel/images/loginStripPath.png";
	public static final String logoImage = "/arel/images/logoImage.png";
	public static final String mediumButton = "/arel/images/mediumButton.png";
	public static final String messageButtonDisabled = "/arel/images/messageButtonDisabled.png";
	public static final String messageButtonNormal = "/arel/images/messageButtonNormal.png";
	public static final String messageButtonRollover = "/arel/images/messageButtonRollover.png";
	public static final String messageId = "/arel/images/messageId.png";
	public static final String noteIcon = "/arel/images/noteIcon.png";
	public static final String overlayImageResource = "/arel/images/overlayImageResource.png";
	public static final String overlayPath = "/arel/images/overlayPath.png";
	public static final String panelBackground = "/arel/images/panelBackground.png";
	public static final String pathAImage = "/arel/images/pathAImage.png";
	public static final String pathBImage = "/arel/images/pathBImage.png";
	public static final String pathCImage = "/arel/images/pathCImage.png";
	public static final String pathDImage = "/arel/images/pathDImage.png";
	public static final String pathEImage = "/arel/images/pathEImage.png";
	public static final String pathFImage = "/arel/images/pathFImage.png";
	public static final String playIcon = "/arel/images/playIcon.png";
	public static final String plusIcon = "/arel/images/plusIcon.png";
	public static final String rareBadge = "/arel/images/rareBadge.png";
	public static final String receiveIcon = "/arel/images/receiveIcon.png";
	public static final String receiveListIcon = "/arel/images/receiveListIcon.png";
	public static final String rightHoverImageResource = "/arel/images/rightHoverImageResource.png";
	public static final String rightImageResource = "/arel/images/rightImageResource.png";
	public static final String roundedPanelBackground = "/arel/images/roundedPanelBackground.png";
	public static final String roundedPanelImage = "/arel/images/roundedPanelImage.png";
	public static final String secondButtonAltSprite = "/arel/images/secondButtonAltSprite.png";
	public static final String secondButtonSprite = "/arel/images/secondButtonSprite.png";
	public static final String settingsIcon = "/arel/images/settingsIcon.png";
	public static final String sheetPath = "/arel/images/sheetPath.png";
	public static final String smallButton = "/arel/images/smallButton.png";
	public static final String smallIcon = "/arel/images/smallIcon.png";
	public static final String sprites12 = "/arel/images/sprites12.png";
	public static final String sprites20 = "/arel/images/sprites20.png";
	public static final String squareIcon = "/arel/images/squareIcon.png";
	public static final String statusOverlayId = "/arel/images/statusOverlayId.png";
	public static final String stripImage = "/arel/images/stripImage.png";
	public static final String tableIcon = "/arel/images/tableIcon.png";
	public static final String thirdButtonSprite = "/arel/images/thirdButtonSprite.png";
	public static final String thumbId = "/arel/images/thumbId.png";
	public static final String titleBackground = "/arel/images/titleBackground.png";
	public static final String titleBackgroundKey = "/arel/images/titleBackgroundKey.png";
	public static final String titleImage = "/arel/images/titleImage.png";
	public static final String topRightImageResource = "/arel/images/topRightImageResource.png";
	public static final String typeOneImage = "/arel/images/typeOneImage.png";
	public static final String typeZeroImage = "/arel/images/typeZeroImage.png";
	public static final String unavailableIconName = "/arel/images/unavailableIconName.png";
	public static final String videoMessageIcon = "/arel/images/videoMessageIcon.png";
	public static final String voiceIcons = "/arel/images/voiceIcons.png";
	public static final String warningIcon = "/arel/images/warningIcon.png";
	public static final String wideIcon = "/arel/images/wideIcon.png";

	/** The location of a named picture on the class path, or null when there is none. */
	public static URL getResource(String name) {
		return ImageResources.class.getResource(name);
	}

	/** Reads a named picture; null when it cannot be read. */
	public static BufferedImage getImage(String name) {
		try {
			return ImageIO.read(getResource(name));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** A named picture as an icon. */
	public static ImageIcon getIcon(String name) {
		return new ImageIcon(getResource(name));
	}

	/** Opens a named picture for reading; null when there is none. */
	public static InputStream getResourceStream(String name) {
		return ImageResources.class.getResourceAsStream(name);
	}

	public static ImageIcon getButtonIcon(String name) {
		return getIcon(name);
	}

	public static URL getButtonImage(String name) {
		return getResource(name);
	}

	public static URL getButtonImages(String name) {
		return getResource(name);
	}

	public static ImageIcon getImageIcon(String name) {
		return getIcon(name);
	}

	public static URL getImageResource(String name) {
		return getResource(name);
	}

	public static URL getImageSource(String name) {
		return getResource(name);
	}

	public static URL getSprite(String name) {
		return getResource(name);
	}

	public static URL getStream(String name) {
		return getResource(name);
	}

	public static String getString(String name) {
		return getResource(name).getFile();
	}

	public static URL getUrl(String name) {
		return getResource(name);
	}

	public static BufferedImage load(String name) {
		return getImage(name);
	}

	public static ImageIcon loadIcon(String name) {
		return getIcon(name);
	}

	public static BufferedImage loadImage(String name) {
		return getImage(name);
	}

	public static URL loadResource(String name) {
		return getResource(name);
	}

	public static URL open(String name) {
		return getResource(name);
	}

	public static URL openResource(String name) {
		return getResource(name);
	}

	public static URL openStream(String name) {
		return getResource(name);
	}

	public static URL readBytes(String name) {
		return getResource(name);
	}

	public static URL resolve(String name) {
		return getResource(name);
	}
}
