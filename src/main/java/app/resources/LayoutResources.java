/*
 * Gives run-time readable int values for layouts: lettered fields hold literal numbers, and four
 * named fields copy their values from the generated R.layout class when this class is first
 * initialized. Nothing here is final, so any caller may reassign a field, and every later reader
 * sees the new value instead of the number written here.
 */
package app.resources;

import com.norbelia.bookkeeping.R;

/**
 * Same form as IdResources: static, non-final ints that are read at run time. The lettered values
 * run from 2131558400 (layouta) to 2131558855 (layouts0). That is above every lettered
 * IdResources value and below both FlagResources values.
 */
public abstract class LayoutResources
{
  /**
   * Uppercase fields ascend from layoutA (2131558493) to layoutZ (2131558742), a band that lies
   * wholly above the plain lowercase fields and below the ones with a 0 suffix.
   */
  public static int layoutA = 2131558493;
  public static int layoutB = 2131558520;
  public static int layoutC = 2131558521;
  public static int layoutD = 2131558522;
  public static int layoutE = 2131558523;
  public static int layoutF = 2131558537;
  public static int layoutG = 2131558554;
  public static int layoutH = 2131558556;
  public static int layoutI = 2131558557;
  public static int layoutJ = 2131558561;
  public static int layoutK = 2131558562;
  public static int layoutL = 2131558563;
  public static int layoutM = 2131558585;
  public static int layoutN = 2131558586;
  public static int layoutO = 2131558587;
  public static int layoutP = 2131558588;
  public static int layoutQ = 2131558589;
  public static int layoutR = 2131558591;
  public static int layoutS = 2131558592;
  public static int layoutT = 2131558594;
  public static int layoutU = 2131558651;
  public static int layoutV = 2131558661;
  public static int layoutW = 2131558676;
  public static int layoutX = 2131558677;
  public static int layoutY = 2131558678;
  public static int layoutZ = 2131558742;
  /**
   * Plain lowercase fields ascend from layouta (2131558400) to layoutz (2131558484); they are
   * interleaved here with the 0-suffixed fields, which ascend from layouta0 (2131558785) to
   * layouts0 (2131558855), so no two lettered fields share a value.
   */
  public static int layouta = 2131558400;
  public static int layouta0 = 2131558785;
  public static int layoutb = 2131558401;
  public static int layoutb0 = 2131558786;
  public static int layoutc = 2131558402;
  public static int layoutc0 = 2131558788;
  public static int layoutd = 2131558433;
  public static int layoutd0 = 2131558789;
  public static int layoute = 2131558437;
  public static int layoute0 = 2131558790;
  public static int layoutf = 2131558442;
  public static int layoutf0 = 2131558791;
  public static int layoutg = 2131558445;
  public static int layoutg0 = 2131558792;
  public static int layouth = 2131558446;
  public static int layouth0 = 2131558793;
  public static int layouti = 2131558447;
  public static int layouti0 = 2131558805;
  public static int layoutj = 2131558449;
  public static int layoutj0 = 2131558837;
  public static int layoutk = 2131558451;
  public static int layoutk0 = 2131558838;
  public static int layoutl = 2131558452;
  public static int layoutl0 = 2131558839;
  public static int layoutm = 2131558454;
  public static int layoutm0 = 2131558840;
  public static int layoutn = 2131558456;
  public static int layoutn0 = 2131558841;
  public static int layouto = 2131558457;
  public static int layouto0 = 2131558842;
  public static int layoutp = 2131558458;
  public static int layoutp0 = 2131558843;
  public static int layoutq = 2131558459;
  public static int layoutq0 = 2131558844;
  public static int layoutr = 2131558460;
  public static int layoutr0 = 2131558854;
  public static int layouts = 2131558464;
  public static int layouts0 = 2131558855;
  public static int layoutt = 2131558469;
  public static int layoutu = 2131558471;
  public static int layoutv = 2131558473;
  public static int layoutw = 2131558474;
  public static int layoutx = 2131558477;
  public static int layouty = 2131558481;
  public static int layoutz = 2131558484;
  /**
   * The named fields are set in textual order during static initialization, each holding its own
   * copy of an R.layout int, so reassigning one of these fields leaves R.layout unchanged.
   */
  public static int optionsDialog = R.layout.options_dialog;
  public static int permissionDescriptionPopup = R.layout.permission_description_popup;
  public static int shareQrCodeDialog = R.layout.share_qr_code_dialog;
  public static int vipTipsDialog = R.layout.vip_tips_dialog;
}
