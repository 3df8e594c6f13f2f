/*
 * Holds one public static final int constant per named style resource, and nothing else: there are
 * no methods, no state that changes and no order of calls. Callers read a constant by name and
 * pass the number on wherever a style identifier is expected. Every value lies between 2131427328
 * (0x7f0b0000) and 2131427659 (0x7f0b014b), so all share the upper 16 bits 0x7f0b and differ only
 * in the low 16 bits, which run from 0x0000 to 0x014b. A constant's place in the file says nothing
 * about its value: the named constants appear roughly by name with scattered values, and the
 * style_ constants follow in ascending order.
 */
package sk.dorvaro.plumberadfree;

/**
 * Each field is a compile-time constant, so Java copies its value into any class that reads it
 * when that class is compiled; changing a number here has no effect on callers until they are
 * compiled again. The class is final, so it cannot be subclassed to replace any of these values.
 */
public final class R$style {
	/**
	 * The colour-named dialog themes are not adjacent: Red_Dialog is 2131427409 (0x7f0b0051),
	 * Teal_Dialog is the next value, 2131427410, and Sakura_Dialog is 2131427468. Do not derive
	 * one from another by adding an offset.
	 */
	public static final int Red_Dialog = 2131427409;
	public static final int Sakura_Dialog = 2131427468;
	public static final int Teal_Dialog = 2131427410;
	/**
	 * The four TransparentDialog themes take the consecutive values 2131427469 through 2131427472,
	 * but in a different order from their names: Teal is 469, Green 470, Red 471 and Sakura 472.
	 */
	public static final int Theme_Green_TransparentDialog = 2131427470;
	public static final int Theme_Red_TransparentDialog = 2131427471;
	public static final int Theme_Sakura_TransparentDialog = 2131427472;
	public static final int Theme_Teal_TransparentDialog = 2131427469;
	public static final int Transparent_Background = 2131427329;
	/**
	 * The field name is spelled Trasparent_Dialog, without an n, and callers must use that exact
	 * spelling; it is a different constant from Transparent_Background above.
	 */
	public static final int Trasparent_Dialog = 2131427407;
	public static final int achiev_text = 2131427415;
	/**
	 * ad_client is 2131427328, which is 0x7f0b0000 exactly, the smallest value here. Every other
	 * constant's low 16 bits count upward from this one.
	 */
	public static final int ad_client = 2131427328;
	public static final int ad_itemx = 2131427412;
	public static final int ad_itemy = 2131427411;
	public static final int ad_monset = 2131427413;
	/**
	 * The bigMiniButton constants are spread across the range rather than grouped: bigMiniButtonBg
	 * is 2131427377 and bigMiniButton2 is 2131427388, while bigMiniButton_normal_scrollView
	 * reaches 2131427486.
	 */
	public static final int bigMiniButton2 = 2131427388;
	public static final int bigMiniButtonBg = 2131427377;
	public static final int bigMiniButtonBg_Disabled = 2131427384;
	public static final int bigMiniButtonBg_Spec = 2131427479;
	public static final int bigMiniButton_Bg = 2131427380;
	public static final int bigMiniButton_normal = 2131427483;
	public static final int bigMiniButton_normal_scrollView = 2131427486;
	public static final int bigMiniButton_spec = 2131427484;
	public static final int bigMiniButton_spec_scrollView = 2131427487;
	public static final int buttonStandard_background = 2131427334;
	public static final int buttonStandard_background_specialbuttons = 2131427336;
	public static final int buttonStandard_textNoShadow = 2131427349;
	public static final int buttonStandard_textOutline = 2131427348;
	public static final int buttontext = 2131427414;
	public static final int confidentialText = 2131427455;
	public static final int dialog = 2131427466;
	public static final int dialog_Horiz = 2131427467;
	public static final int dialog_achiev = 2131427408;
	public static final int gameButton = 2131427364;
	public static final int gameButtonPressed = 2131427365;
	public static final int gameButtonSmallBg = 2131427373;
	public static final int gameButtonSmallBgPressed = 2131427374;
	public static final int gameButtonSmallTextGold = 2131427376;
	public static final int gameButtonSmallTextPressed = 2131427375;
	public static final int gameHelp_Box = 2131427418;
	public static final int gameHelp_BoxPressed = 2131427420;
	public static final int gameHelp_Button = 2131427417;
	public static final int gameHelp_ButtonPressed = 2131427419;
	public static final int gameHelp_Popup = 2131427424;
	public static final int gameHelp_PopupPressed = 2131427425;
	public static final int gameHelp_Text = 2131427421;
	public static final int gameHelp_TextPressed = 2131427422;
	public static final int gameHelp_TextPressedBg = 2131427423;
	public static final int gameTextPressed = 2131427366;
	public static final int gameTextShadow = 2131427367;
	public static final int gameWindowButton = 2131427497;
	public static final int gameWindowButtonNormal = 2131427503;
	public static final int gameWindowButtonNormal_WithIcon = 2131427502;
	public static final int gameWindowButtonNormal_noPadding = 2131427500;
	public static final int gameWindowButtonNormal_transparent = 2131427501;
	public static final int gameWindowButton_Button = 2131427505;
	public static final int gameWindowButton_Text = 2131427506;
	public static final int gameWindowButton_Text_MeadowFlower = 2131427508;
	public static final int gameWindowButton_Text_NotificationPressed = 2131427510;
	public static final int gameWindowButton_Window = 2131427504;
	public static final int iconicButton2Pressed = 2131427428;
	public static final int iconicButtonActive = 2131427339;
	public static final int iconicButtonSlim = 2131427489;
	public static final int iconicButton_Background = 2131427392;
	/**
	 * The nextLevel text styles (352, 356, 360, 363 above 2131427000) are interleaved with the
	 * tileStandard and window text constants, not stored as one block.
	 */
	public static final int nextLevelHighlightStatsCount = 2131427352;
	public static final int nextLevelInfoStatsText = 2131427360;
	public static final int nextLevelInfoStatsTextGold = 2131427363;
	public static final int nextLevelLargerStatsText = 2131427356;
	/**
	 * notificationDialog is 2131427416, while its two Large variants sit lower, at 2131427406 and
	 * 2131427405.
	 */
	public static final int notificationDialog = 2131427416;
	public static final int notificationDialog_Large = 2131427406;
	public static final int notificationDialog_Large_Achiev = 2131427405;
	/**
	 * norton is placed outside the surrounding name order. Lookups go by field name, so its
	 * position in the file has no effect.
	 */
	public static final int norton = 2131427456;
	/**
	 * The paddingButton constants lie between 2131427434 and 2131427447, with
	 * paddingButton_Title_Text apart at 2131427454. Base_Pressed (434) is one below Base (435).
	 */
	public static final int paddingButton_Base = 2131427435;
	public static final int paddingButton_Base_Pressed = 2131427434;
	public static final int paddingButton_Base_Toggle = 2131427445;
	public static final int paddingButton_Boost = 2131427436;
	public static final int paddingButton_Crafting = 2131427446;
	public static final int paddingButton_Spade = 2131427447;
	public static final int paddingButton_Stats = 2131427444;
	public static final int paddingButton_Title_Text = 2131427454;
	public static final int path_styleBack_background = 2131427341;
	public static final int path_styleBack_background_Icon = 2131427345;
	public static final int path_styleBack_background_hardIntermediary = 2131427343;
	public static final int path_styleBack_background_softIntermediary = 2131427344;
	public static final int path_styleBack_button = 2131427342;
	public static final int plainButton = 2131427370;
	public static final int plainText = 2131427371;
	public static final int plainTextPressed = 2131427372;
	public static final int popupDialog = 2131427403;
	/**
	 * powerButtonProgressBar (2131427355) is unrelated in value to the powerWindow constants that
	 * follow, which are 485, 488 and 437.
	 */
	public static final int powerButtonProgressBar = 2131427355;
	public static final int powerWindowButton = 2131427488;
	public static final int powerWindowButton_Selection = 2131427485;
	public static final int powerWindowBuySell = 2131427437;
	public static final int predsMaker_ButtonPressed = 2131427429;
	public static final int predsMaker_Cost = 2131427433;
	public static final int predsMaker_CostPressed = 2131427430;
	public static final int predsMaker_Name = 2131427431;
	public static final int predsMaker_NamePressed = 2131427427;
	public static final int predsMaker_Progress = 2131427432;
	public static final int preds_AmountPressed = 2131427426;
	/**
	 * The three roundButtonStandard sizes are consecutive: Small is 331, Small2 332 and Small3
	 * 333. The round text styles come just after, with textOutline at 337 and textNoShadow at 338.
	 */
	public static final int roundButtonStandard_Small = 2131427331;
	public static final int roundButtonStandard_Small2 = 2131427332;
	public static final int roundButtonStandard_Small3 = 2131427333;
	public static final int roundButton_textNoShadow = 2131427338;
	public static final int roundButton_textOutline = 2131427337;
	public static final int rowButton_Base = 2131427440;
	public static final int rowButton_Base_Pressed = 2131427441;
	public static final int rowButton_Base_Text = 2131427442;
	public static final int rowButton_Info_Text = 2131427443;
	public static final int socialButton = 2131427346;
	public static final int socialButtonSmall = 2131427347;
	/**
	 * spadeSelectedButton (2131427448) and spadeUnselectedButton (2131427449) follow
	 * paddingButton_Spade, which is 2131427447.
	 */
	public static final int spadeSelectedButton = 2131427448;
	public static final int spadeUnselectedButton = 2131427449;
	public static final int textboxStandard = 2131427350;
	public static final int textboxStandardDigitsOnly = 2131427351;
	public static final int text_white_myriad = 2131427452;
	public static final int theme_MUPW = 2131427481;
	/**
	 * The tileStandard constants use 353, 354, 357 and 358 above 2131427000. The gaps at 355 and
	 * 356 hold powerButtonProgressBar and nextLevelLargerStatsText.
	 */
	public static final int tileStandard_Locked_Pressed = 2131427358;
	public static final int tileStandard_Unlocked = 2131427354;
	public static final int tileStandard_Unlocked_Blue = 2131427357;
	public static final int tileStandard_Unlocked_Pressed = 2131427353;
	public static final int titleText = 2131427362;
	public static final int updateAlert = 2131427453;
	public static final int upgradeButton_Background = 2131427458;
	public static final int upgradeButton_Disabled = 2131427462;
	public static final int upgradeButton_Icon = 2131427459;
	public static final int upgradeButton_Icon_Disabled = 2131427463;
	public static final int upgradeButton_Name = 2131427460;
	public static final int upgradeButton_Text = 2131427461;
	/**
	 * The volumeToggler pair is consecutive, at 2131427450 and 2131427451, just before
	 * text_white_myriad at 2131427452.
	 */
	public static final int volumeToggler_ToggleSlide2 = 2131427450;
	public static final int volumeToggler_ToggleSlideIcons = 2131427451;
	public static final int webViewButton = 2131427473;
	/**
	 * The window-prefixed constants are scattered from 2131427359 (windowInfoText) to 2131427404
	 * (windowBuySell). windowWelcome and windowWelcomeButton are adjacent, at 382 and 383.
	 */
	public static final int windowBuySell = 2131427404;
	public static final int windowHighlightButton = 2131427395;
	public static final int windowInfoText = 2131427359;
	public static final int windowInfoTextGlowing = 2131427361;
	public static final int windowPopup = 2131427402;
	public static final int windowTextStandard = 2131427368;
	public static final int windowTextStandardIcon = 2131427369;
	public static final int windowTitle = 2131427379;
	public static final int windowWelcome = 2131427382;
	public static final int windowWelcomeButton = 2131427383;
	/**
	 * For each style_ constant, the hex digits in the name equal its value written in hexadecimal.
	 * For example, 0x7f0b0002 = 0x7f0b0000 + 2 = 2131427328 + 2 = 2131427330.
	 */
	public static final int style_7f0b0002 = 2131427330;
	public static final int style_7f0b0007 = 2131427335;
	public static final int style_7f0b000c = 2131427340;
	/**
	 * style_7f0b0032 is 2131427378, which is 2131427328 + 0x32 (50). It fills the gap between
	 * bigMiniButtonBg at 377 and windowTitle at 379.
	 */
	public static final int style_7f0b0032 = 2131427378;
	public static final int style_7f0b0035 = 2131427381;
	public static final int style_7f0b0039 = 2131427385;
	public static final int style_7f0b003a = 2131427386;
	public static final int style_7f0b003b = 2131427387;
	public static final int style_7f0b003d = 2131427389;
	public static final int style_7f0b003e = 2131427390;
	public static final int style_7f0b003f = 2131427391;
	public static final int style_7f0b0041 = 2131427393;
	public static final int style_7f0b0042 = 2131427394;
	public static final int style_7f0b0044 = 2131427396;
	public static final int style_7f0b0045 = 2131427397;
	public static final int style_7f0b0046 = 2131427398;
	public static final int style_7f0b0047 = 2131427399;
	public static final int style_7f0b0048 = 2131427400;
	public static final int style_7f0b0049 = 2131427401;
	/**
	 * style_7f0b006e and style_7f0b006f (2131427438 and 2131427439) sit directly below
	 * rowButton_Base at 2131427440, which is 0x7f0b0070.
	 */
	public static final int style_7f0b006e = 2131427438;
	public static final int style_7f0b006f = 2131427439;
	/**
	 * style_7f0b0081 is 2131427457. Low bits 0x81 are 129, and 2131427328 + 129 gives this value,
	 * which falls between confidentialText/norton (455/456) and upgradeButton_Background (458).
	 */
	public static final int style_7f0b0081 = 2131427457;
	public static final int style_7f0b0088 = 2131427464;
	public static final int style_7f0b0089 = 2131427465;
	/**
	 * style_7f0b0092 to style_7f0b0096 are 2131427474 to 2131427478, the run between webViewButton
	 * (473) and bigMiniButtonBg_Spec (479).
	 */
	public static final int style_7f0b0092 = 2131427474;
	public static final int style_7f0b0093 = 2131427475;
	public static final int style_7f0b0094 = 2131427476;
	public static final int style_7f0b0095 = 2131427477;
	public static final int style_7f0b0096 = 2131427478;
	public static final int style_7f0b0098 = 2131427480;
	public static final int style_7f0b009a = 2131427482;
	public static final int style_7f0b00a2 = 2131427490;
	public static final int style_7f0b00a3 = 2131427491;
	public static final int style_7f0b00a4 = 2131427492;
	public static final int style_7f0b00a5 = 2131427493;
	public static final int style_7f0b00a6 = 2131427494;
	public static final int style_7f0b00a7 = 2131427495;
	public static final int style_7f0b00a8 = 2131427496;
	/**
	 * style_7f0b00aa is 2131427498 (0xaa = 170). It sits one above gameWindowButton at 2131427497.
	 */
	public static final int style_7f0b00aa = 2131427498;
	public static final int style_7f0b00ab = 2131427499;
	public static final int style_7f0b00b3 = 2131427507;
	public static final int style_7f0b00b5 = 2131427509;
	public static final int style_7f0b00b7 = 2131427511;
	public static final int style_7f0b00b8 = 2131427512;
	public static final int style_7f0b00b9 = 2131427513;
	public static final int style_7f0b00ba = 2131427514;
	public static final int style_7f0b00bb = 2131427515;
	public static final int style_7f0b00bc = 2131427516;
	public static final int style_7f0b00bd = 2131427517;
	public static final int style_7f0b00be = 2131427518;
	public static final int style_7f0b00bf = 2131427519;
	public static final int style_7f0b00c0 = 2131427520;
	public static final int style_7f0b00c1 = 2131427521;
	public static final int style_7f0b00c2 = 2131427522;
	public static final int style_7f0b00c3 = 2131427523;
	public static final int style_7f0b00c4 = 2131427524;
	public static final int style_7f0b00c5 = 2131427525;
	public static final int style_7f0b00c6 = 2131427526;
	public static final int style_7f0b00c7 = 2131427527;
	public static final int style_7f0b00c8 = 2131427528;
	public static final int style_7f0b00c9 = 2131427529;
	public static final int style_7f0b00ca = 2131427530;
	public static final int style_7f0b00cb = 2131427531;
	public static final int style_7f0b00cc = 2131427532;
	public static final int style_7f0b00cd = 2131427533;
	public static final int style_7f0b00ce = 2131427534;
	public static final int style_7f0b00cf = 2131427535;
	public static final int style_7f0b00d0 = 2131427536;
	public static final int style_7f0b00d1 = 2131427537;
	public static final int style_7f0b00d2 = 2131427538;
	public static final int style_7f0b00d3 = 2131427539;
	public static final int style_7f0b00d4 = 2131427540;
	public static final int style_7f0b00d5 = 2131427541;
	public static final int style_7f0b00d6 = 2131427542;
	/**
	 * style_7f0b00d7 is 2131427543, since 0xd7 = 215 and 2131427328 + 215 = 2131427543.
	 */
	public static final int style_7f0b00d7 = 2131427543;
	public static final int style_7f0b00d8 = 2131427544;
	public static final int style_7f0b00d9 = 2131427545;
	public static final int style_7f0b00da = 2131427546;
	public static final int style_7f0b00db = 2131427547;
	public static final int style_7f0b00dc = 2131427548;
	public static final int style_7f0b00dd = 2131427549;
	public static final int style_7f0b00de = 2131427550;
	public static final int style_7f0b00df = 2131427551;
	public static final int style_7f0b00e0 = 2131427552;
	public static final int style_7f0b00e1 = 2131427553;
	public static final int style_7f0b00e2 = 2131427554;
	public static final int style_7f0b00e3 = 2131427555;
	public static final int style_7f0b00e4 = 2131427556;
	public static final int style_7f0b00e5 = 2131427557;
	public static final int style_7f0b00e6 = 2131427558;
	public static final int style_7f0b00e7 = 2131427559;
	public static final int style_7f0b00e8 = 2131427560;
	public static final int style_7f0b00e9 = 2131427561;
	public static final int style_7f0b00ea = 2131427562;
	public static final int style_7f0b00eb = 2131427563;
	public static final int style_7f0b00ec = 2131427564;
	public static final int style_7f0b00ed = 2131427565;
	public static final int style_7f0b00ee = 2131427566;
	public static final int style_7f0b00ef = 2131427567;
	public static final int style_7f0b00f0 = 2131427568;
	public static final int style_7f0b00f1 = 2131427569;
	public static final int style_7f0b00f2 = 2131427570;
	public static final int style_7f0b00f3 = 2131427571;
	public static final int style_7f0b00f4 = 2131427572;
	public static final int style_7f0b00f5 = 2131427573;
	public static final int style_7f0b00f6 = 2131427574;
	public static final int style_7f0b00f7 = 2131427575;
	public static final int style_7f0b00f8 = 2131427576;
	public static final int style_7f0b00f9 = 2131427577;
	public static final int style_7f0b00fa = 2131427578;
	public static final int style_7f0b00fb = 2131427579;
	public static final int style_7f0b00fc = 2131427580;
	public static final int style_7f0b00fd = 2131427581;
	public static final int style_7f0b00fe = 2131427582;
	/**
	 * style_7f0b00ff (2131427583) is the last value whose low bits fit in one byte. The next line,
	 * style_7f0b0100, is 2131427584.
	 */
	public static final int style_7f0b00ff = 2131427583;
	public static final int style_7f0b0100 = 2131427584;
	public static final int style_7f0b0101 = 2131427585;
	public static final int style_7f0b0102 = 2131427586;
	public static final int style_7f0b0103 = 2131427587;
	public static final int style_7f0b0104 = 2131427588;
	public static final int style_7f0b0105 = 2131427589;
	public static final int style_7f0b0106 = 2131427590;
	public static final int style_7f0b0107 = 2131427591;
	public static final int style_7f0b0108 = 2131427592;
	public static final int style_7f0b0109 = 2131427593;
	public static final int style_7f0b010a = 2131427594;
	public static final int style_7f0b010b = 2131427595;
	public static final int style_7f0b010c = 2131427596;
	public static final int style_7f0b010d = 2131427597;
	public static final int style_7f0b010e = 2131427598;
	public static final int style_7f0b010f = 2131427599;
	public static final int style_7f0b0110 = 2131427600;
	public static final int style_7f0b0111 = 2131427601;
	public static final int style_7f0b0112 = 2131427602;
	public static final int style_7f0b0113 = 2131427603;
	public static final int style_7f0b0114 = 2131427604;
	public static final int style_7f0b0115 = 2131427605;
	public static final int style_7f0b0116 = 2131427606;
	public static final int style_7f0b0117 = 2131427607;
	public static final int style_7f0b0118 = 2131427608;
	public static final int style_7f0b0119 = 2131427609;
	public static final int style_7f0b011a = 2131427610;
	public static final int style_7f0b011b = 2131427611;
	public static final int style_7f0b011c = 2131427612;
	public static final int style_7f0b011d = 2131427613;
	public static final int style_7f0b011e = 2131427614;
	public static final int style_7f0b011f = 2131427615;
	public static final int style_7f0b0120 = 2131427616;
	public static final int style_7f0b0121 = 2131427617;
	public static final int style_7f0b0122 = 2131427618;
	public static final int style_7f0b0123 = 2131427619;
	public static final int style_7f0b0124 = 2131427620;
	public static final int style_7f0b0125 = 2131427621;
	public static final int style_7f0b0126 = 2131427622;
	/**
	 * style_7f0b0127 is 2131427623, since 0x127 = 295 and 2131427328 + 295 = 2131427623.
	 */
	public static final int style_7f0b0127 = 2131427623;
	public static final int style_7f0b0128 = 2131427624;
	public static final int style_7f0b0129 = 2131427625;
	public static final int style_7f0b012a = 2131427626;
	public static final int style_7f0b012b = 2131427627;
	public static final int style_7f0b012c = 2131427628;
	public static final int style_7f0b012d = 2131427629;
	public static final int style_7f0b012e = 2131427630;
	public static final int style_7f0b012f = 2131427631;
	public static final int style_7f0b0130 = 2131427632;
	public static final int style_7f0b0131 = 2131427633;
	public static final int style_7f0b0132 = 2131427634;
	public static final int style_7f0b0133 = 2131427635;
	public static final int style_7f0b0134 = 2131427636;
	public static final int style_7f0b0135 = 2131427637;
	public static final int style_7f0b0136 = 2131427638;
	public static final int style_7f0b0137 = 2131427639;
	public static final int style_7f0b0138 = 2131427640;
	public static final int style_7f0b0139 = 2131427641;
	public static final int style_7f0b013a = 2131427642;
	public static final int style_7f0b013b = 2131427643;
	public static final int style_7f0b013c = 2131427644;
	public static final int style_7f0b013d = 2131427645;
	public static final int style_7f0b013e = 2131427646;
	public static final int style_7f0b013f = 2131427647;
	public static final int style_7f0b0140 = 2131427648;
	public static final int style_7f0b0141 = 2131427649;
	public static final int style_7f0b0142 = 2131427650;
	public static final int style_7f0b0143 = 2131427651;
	public static final int style_7f0b0144 = 2131427652;
	public static final int style_7f0b0145 = 2131427653;
	public static final int style_7f0b0146 = 2131427654;
	public static final int style_7f0b0147 = 2131427655;
	public static final int style_7f0b0148 = 2131427656;
	public static final int style_7f0b0149 = 2131427657;
	public static final int style_7f0b014a = 2131427658;
	/**
	 * style_7f0b014b is the highest value in the class, 2131427659 = 2131427328 + 331 (0x14b).
	 */
	public static final int style_7f0b014b = 2131427659;
}
