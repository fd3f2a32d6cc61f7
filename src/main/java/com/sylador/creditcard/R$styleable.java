/*
 * Integer tables for several view groups: each int[] holds a group's attribute ids, and each
 * Name_attr constant is a zero-based position in the array named by its prefix. The index
 * constants are listed by name, not by array order, so the first entry of an array may belong to
 * any of its constants. An array and its index constants must change together; reordering or
 * shrinking an array without renumbering makes an index point at the wrong entry or past the end.
 */
package com.sylador.creditcard;

/**
 * Declared final and holds only static tables; nothing in it is computed at run time.
 */
public final class R$styleable
{
  /**
   * Eleven entries, so the AbsListView_* indexes below run from 0 to 10 with no gaps; listSelector
   * at 0 picks the first entry and fastScrollAlwaysVisible at 10 the last.
   */
  public static final int[] AbsListView = { 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080 };
  /**
   * Index 6 selects the seventh entry of AbsListView, counting from zero; each index here must
   * stay below the array length of eleven.
   */
  public static final int AbsListView_cacheColorHint = 6;
  public static final int AbsListView_choiceMode = 9;
  public static final int AbsListView_drawSelectorOnTop = 1;
  public static final int AbsListView_fastScrollAlwaysVisible = 10;
  public static final int AbsListView_fastScrollEnabled = 7;
  public static final int AbsListView_listSelector = 0;
  public static final int AbsListView_scrollingCache = 3;
  public static final int AbsListView_smoothScrollbar = 8;
  public static final int AbsListView_stackFromBottom = 2;
  public static final int AbsListView_textFilterEnabled = 4;
  public static final int AbsListView_transcriptMode = 5;
  /**
   * Two entries: gifSource reads position 0 and isOpaque position 1.
   */
  public static final int[] GifTextureView = { 2130772093, 2130772094 };
  public static final int GifTextureView_gifSource = 0;
  public static final int GifTextureView_isOpaque = 1;
  /**
   * A single-entry array, so freezesAnimation is index 0 and no other index is valid for it.
   */
  public static final int[] GifView = { 2130772095 };
  public static final int GifView_freezesAnimation = 0;
  /**
   * Three entries; indexText is 0, contentText 1 and textColor 2, although the names are listed in
   * a different order.
   */
  public static final int[] IndexTextView = { 2130772090, 2130772091, 2130772092 };
  public static final int IndexTextView_contentText = 1;
  public static final int IndexTextView_indexText = 0;
  public static final int IndexTextView_textColor = 2;
  /**
   * Five entries indexed 0 to 4, with dividerHeight first and overScrollFooter last.
   */
  public static final int[] ListView = { 2130772081, 2130772082, 2130772083, 2130772084, 2130772085 };
  public static final int ListView_dividerHeight = 0;
  public static final int ListView_footerDividersEnabled = 2;
  public static final int ListView_headerDividersEnabled = 1;
  public static final int ListView_overScrollFooter = 4;
  public static final int ListView_overScrollHeader = 3;
  /**
   * Four entries; the column number comes first at 0, the landscape column number at 1, and the
   * two paddings at 2 and 3.
   */
  public static final int[] MultiColumnListView = { 2130771984, 2130771985, 2130771986, 2130771987 };
  public static final int MultiColumnListView_plaColumnNumber = 0;
  public static final int MultiColumnListView_plaColumnPaddingLeft = 2;
  public static final int MultiColumnListView_plaColumnPaddingRight = 3;
  public static final int MultiColumnListView_plaLandscapeColumnNumber = 1;
  /**
   * Five entries: ptrHeight at 0 through ptrLastUpdateTextSize at 4.
   */
  public static final int[] PullToRefreshView = { 2130771988, 2130771989, 2130771990, 2130771991, 2130771992 };
  public static final int PullToRefreshView_ptrArrowMarginRight = 2;
  public static final int PullToRefreshView_ptrHeight = 0;
  public static final int PullToRefreshView_ptrLastUpdateTextSize = 4;
  public static final int PullToRefreshView_ptrSpinnerMarginRight = 1;
  public static final int PullToRefreshView_ptrTextSize = 3;
  /**
   * Fourteen entries; its indexes run from mode at 0 to selectorDrawable at 13, and each of the
   * fourteen positions is claimed by exactly one constant.
   */
  public static final int[] SlidingMenu = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981 };
  public static final int SlidingMenu_behindOffset = 3;
  public static final int SlidingMenu_behindScrollScale = 5;
  public static final int SlidingMenu_behindWidth = 4;
  public static final int SlidingMenu_fadeDegree = 11;
  public static final int SlidingMenu_fadeEnabled = 10;
  public static final int SlidingMenu_mode = 0;
  public static final int SlidingMenu_selectorDrawable = 13;
  public static final int SlidingMenu_selectorEnabled = 12;
  public static final int SlidingMenu_shadowDrawable = 8;
  public static final int SlidingMenu_shadowWidth = 9;
  public static final int SlidingMenu_touchModeAbove = 6;
  public static final int SlidingMenu_touchModeBehind = 7;
  public static final int SlidingMenu_viewAbove = 1;
  public static final int SlidingMenu_viewBehind = 2;
  /**
   * Four entries: radius 0, strokeWidth 1, circleColor 2, ringColor 3.
   */
  public static final int[] TasksCompletedView = { 2130772086, 2130772087, 2130772088, 2130772089 };
  public static final int TasksCompletedView_circleColor = 2;
  public static final int TasksCompletedView_radius = 0;
  public static final int TasksCompletedView_ringColor = 3;
  public static final int TasksCompletedView_strokeWidth = 1;
  /**
   * Sixty-seven entries, indexed by the View_* constants that are listed after the ViewGroup
   * block; View_id at 0 is the first and View_accessibilityFocusable at 66 the last.
   */
  public static final int[] View = { 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059 };
  /**
   * Ten entries; animateLayoutChanges takes 0 and splitMotionEvents 9.
   */
  public static final int[] ViewGroup = { 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069 };
  /**
   * ViewGroup_* values index the ViewGroup array, not View, even though both prefixes start alike;
   * 7 here is the eighth of its ten entries.
   */
  public static final int ViewGroup_addStatesFromChildren = 7;
  public static final int ViewGroup_alwaysDrawnWithCache = 6;
  public static final int ViewGroup_animateLayoutChanges = 0;
  public static final int ViewGroup_animationCache = 4;
  public static final int ViewGroup_clipChildren = 1;
  public static final int ViewGroup_clipToPadding = 2;
  public static final int ViewGroup_descendantFocusability = 8;
  public static final int ViewGroup_layoutAnimation = 3;
  public static final int ViewGroup_persistentDrawingCache = 5;
  public static final int ViewGroup_splitMotionEvents = 9;
  /**
   * From here on the constants index the View array; sorting by name places them after
   * ViewGroup_*, and all 67 positions from 0 to 66 are claimed once each.
   */
  public static final int View_accessibilityFocusable = 66;
  public static final int View_alpha = 50;
  public static final int View_clickable = 36;
  public static final int View_contentDescription = 47;
  public static final int View_drawingCacheQuality = 40;
  public static final int View_duplicateParentState = 42;
  public static final int View_fadeScrollbars = 18;
  public static final int View_fadingEdge = 28;
  public static final int View_fadingEdgeLength = 30;
  public static final int View_filterTouchesWhenObscured = 39;
  public static final int View_fitsSystemWindows = 14;
  public static final int View_focusable = 11;
  public static final int View_focusableInTouchMode = 12;
  public static final int View_hapticFeedbackEnabled = 46;
  public static final int View_id = 0;
  public static final int View_importantForAccessibility = 65;
  public static final int View_isScrollContainer = 17;
  public static final int View_keepScreenOn = 41;
  public static final int View_layerType = 61;
  public static final int View_layoutDirection = 62;
  public static final int View_longClickable = 37;
  public static final int View_minHeight = 43;
  public static final int View_minWidth = 44;
  public static final int View_nextFocusDown = 34;
  public static final int View_nextFocusForward = 35;
  public static final int View_nextFocusLeft = 31;
  public static final int View_nextFocusRight = 32;
  public static final int View_nextFocusUp = 33;
  public static final int View_onClick = 48;
  public static final int View_overScrollMode = 49;
  public static final int View_padding = 4;
  public static final int View_paddingBottom = 8;
  public static final int View_paddingEnd = 10;
  public static final int View_paddingLeft = 5;
  public static final int View_paddingRight = 7;
  public static final int View_paddingStart = 9;
  public static final int View_paddingTop = 6;
  public static final int View_requiresFadingEdge = 29;
  public static final int View_rotation = 55;
  public static final int View_rotationX = 56;
  public static final int View_rotationY = 57;
  public static final int View_saveEnabled = 38;
  public static final int View_scaleX = 58;
  public static final int View_scaleY = 59;
  public static final int View_scrollX = 2;
  public static final int View_scrollY = 3;
  public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
  public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
  public static final int View_scrollbarDefaultDelayBeforeFade = 20;
  public static final int View_scrollbarFadeDuration = 19;
  public static final int View_scrollbarSize = 21;
  public static final int View_scrollbarStyle = 16;
  public static final int View_scrollbarThumbHorizontal = 22;
  public static final int View_scrollbarThumbVertical = 23;
  public static final int View_scrollbarTrackHorizontal = 24;
  public static final int View_scrollbarTrackVertical = 25;
  public static final int View_scrollbars = 15;
  public static final int View_soundEffectsEnabled = 45;
  public static final int View_tag = 1;
  public static final int View_textAlignment = 64;
  public static final int View_textDirection = 63;
  public static final int View_transformPivotX = 53;
  public static final int View_transformPivotY = 54;
  public static final int View_translationX = 51;
  public static final int View_translationY = 52;
  public static final int View_verticalScrollbarPosition = 60;
  /**
   * Visibility takes index 13 although it is listed last, because the listing follows the names
   * rather than positions.
   */
  public static final int View_visibility = 13;
}
