/*
 * Holds sixty-five fixed int arrays of ids, plus int constants that name positions inside
 * seventeen of those arrays. Nothing here computes anything. Each INDEX constant equals the
 * zero-based position in the array whose number it shares, so STYLEABLE_17_INDEX_2 is 2 and
 * selects 2130968644, the third entry of STYLEABLE_17. Because of this, the order of an array's
 * entries and the values of its INDEX constants must change together. All state is static and is
 * set when the class is initialized, so there is no call order to keep.
 */
package app.ui.res;

/**
 * Attribute id sets, each followed by the indexes of its entries.
 */
public final class ResourceIds
{
  /**
   * The private constructor stops any instance from being made, so every member is reached through
   * the class name; the constructor itself does no work.
   */
  private ResourceIds()
  {
  }

  /**
   * Each array is created once, when the class is initialized, and every reader gets that same
   * instance. The final keyword fixes only the reference, so writing an element here would change
   * what all other readers see. Elements must therefore be left unchanged at run time.
   * STYLEABLE_01 has twenty-nine entries and no named positions.
   */
  public static final int[] STYLEABLE_01 = new int[]{2130968632, 2130968633, 2130968634, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968769, 2130968782, 2130968783, 2130968804, 2130968854, 2130968859, 2130968865, 2130968866, 2130968868, 2130968881, 2130968894, 2130968991, 2130969009, 2130969034, 2130969048, 2130969049, 2130969109, 2130969112, 2130969189, 2130969199};
  /**
   * STYLEABLE_02 holds one id, 16842931, which is also the first entry of STYLEABLE_27 and of
   * STYLEABLE_37. Arrays share ids freely, so a position belongs to an array, not to an id.
   */
  public static final int[] STYLEABLE_02 = new int[]{16842931};
  public static final int[] STYLEABLE_03 = new int[]{16843071};
  /**
   * STYLEABLE_04 shares five of its six ids with STYLEABLE_01: 2130968632, 2130968633, 2130968854,
   * 2130969112 and 2130969199. Its third entry, 2130968727, is not in STYLEABLE_01, so the two
   * arrays cannot stand in for each other.
   */
  public static final int[] STYLEABLE_04 = new int[]{2130968632, 2130968633, 2130968727, 2130968854, 2130969112, 2130969199};
  public static final int[] STYLEABLE_05 = new int[]{2130968814, 2130968883};
  public static final int[] STYLEABLE_06 = new int[]{16842994, 2130968671, 2130968672, 2130968979, 2130968980, 2130969006, 2130969081, 2130969082};
  public static final int[] STYLEABLE_07 = new int[]{16842964, 16843919, 16844096, 2130968804, 2130968815, 2130968972};
  public static final int[] STYLEABLE_08 = new int[]{2130969097, 2130969098, 2130969099, 2130969100};
  public static final int[] STYLEABLE_09 = new int[]{2130968970, 2130968971};
  /**
   * The INDEX fields are static final ints with constant initializers, so javac copies their
   * values into every class that uses them. Changing a value here without recompiling those
   * classes leaves them reading the old position. STYLEABLE_09_INDEX_1 is 1 and selects
   * 2130968971.
   */
  public static final int STYLEABLE_09_INDEX_0 = 0;
  public static final int STYLEABLE_09_INDEX_1 = 1;
  public static final int[] STYLEABLE_10 = new int[]{16843033, 2130969094, 2130969187, 2130969188};
  public static final int[] STYLEABLE_11 = new int[]{16843074, 2130969184, 2130969185, 2130969186};
  public static final int[] STYLEABLE_12 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static final int[] STYLEABLE_13 = new int[]{16842804, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968787, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130968835, 2130968838, 2130968847, 2130968905, 2130968973, 2130969151, 2130969177};
  /**
   * STYLEABLE_14 is by far the longest array here, with more than a hundred entries, and it has no
   * named positions.
   */
  public static final int[] STYLEABLE_14 =
    new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968611, 2130968613, 2130968614, 2130968615, 2130968616, 2130968626, 2130968650, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968674, 2130968675, 2130968694, 2130968699, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968744, 2130968762, 2130968773, 2130968778, 2130968779, 2130968784, 2130968786, 2130968797, 2130968798, 2130968800, 2130968801, 2130968803, 2130968865, 2130968880, 2130968975, 2130968976, 2130968977, 2130968978, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130969021, 2130969022, 2130969023, 2130969033, 2130969035, 2130969053, 2130969054, 2130969055, 2130969056, 2130969066, 2130969069, 2130969071, 2130969072, 2130969090, 2130969091, 2130969121, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969173, 2130969174, 2130969201, 2130969202, 2130969203, 2130969204, 2130969223, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235};
  public static final int[] STYLEABLE_15 = new int[]{2130968635, 2130968823, 2130968824, 2130968825, 2130968826, 2130968860};
  public static final int[] STYLEABLE_16 = new int[]{2130968804, 2130968888, 2130968890, 2130968892, 2130968893, 2130968897, 2130968898, 2130968899, 2130968902, 2130969004};
  public static final int[] STYLEABLE_17 = new int[]{2130968641, 2130968642, 2130968644, 2130968645};
  /**
   * STYLEABLE_17 has four constants for its four entries. Inserting an id before 2130968641 would
   * shift every entry up by one. INDEX_0 would then select the new id and INDEX_3 would select
   * 2130968644, unless all four values were raised by one.
   */
  public static final int STYLEABLE_17_INDEX_0 = 0;
  public static final int STYLEABLE_17_INDEX_1 = 1;
  public static final int STYLEABLE_17_INDEX_2 = 2;
  public static final int STYLEABLE_17_INDEX_3 = 3;
  public static final int[] STYLEABLE_18 = new int[]{2130968620};
  /**
   * STYLEABLE_19 begins with 16843071, the single entry of STYLEABLE_03.
   */
  public static final int[] STYLEABLE_19 =
    new int[]{16843071, 16843072, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760};
  public static final int[] STYLEABLE_20 =
    new int[]{16842804, 16842923, 16843039, 16843087, 16843237, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968714, 2130968715, 2130968716, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968858, 2130968869, 2130968874, 2130969058, 2130969078, 2130969175, 2130969178};
  /**
   * STYLEABLE_20 has thirty-four entries and thirty-four constants, INDEX_0 to INDEX_33, one for
   * each position; for example, INDEX_27 selects 2130968858. The highest valid index is the length
   * minus one. A constant of 34 would read past the end and throw ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_20_INDEX_0 = 0;
  public static final int STYLEABLE_20_INDEX_1 = 1;
  public static final int STYLEABLE_20_INDEX_2 = 2;
  public static final int STYLEABLE_20_INDEX_3 = 3;
  public static final int STYLEABLE_20_INDEX_4 = 4;
  public static final int STYLEABLE_20_INDEX_5 = 5;
  public static final int STYLEABLE_20_INDEX_6 = 6;
  public static final int STYLEABLE_20_INDEX_7 = 7;
  public static final int STYLEABLE_20_INDEX_8 = 8;
  public static final int STYLEABLE_20_INDEX_9 = 9;
  public static final int STYLEABLE_20_INDEX_10 = 10;
  public static final int STYLEABLE_20_INDEX_11 = 11;
  public static final int STYLEABLE_20_INDEX_12 = 12;
  public static final int STYLEABLE_20_INDEX_13 = 13;
  public static final int STYLEABLE_20_INDEX_14 = 14;
  public static final int STYLEABLE_20_INDEX_15 = 15;
  public static final int STYLEABLE_20_INDEX_16 = 16;
  public static final int STYLEABLE_20_INDEX_17 = 17;
  public static final int STYLEABLE_20_INDEX_18 = 18;
  public static final int STYLEABLE_20_INDEX_19 = 19;
  public static final int STYLEABLE_20_INDEX_20 = 20;
  public static final int STYLEABLE_20_INDEX_21 = 21;
  public static final int STYLEABLE_20_INDEX_22 = 22;
  public static final int STYLEABLE_20_INDEX_23 = 23;
  public static final int STYLEABLE_20_INDEX_24 = 24;
  public static final int STYLEABLE_20_INDEX_25 = 25;
  public static final int STYLEABLE_20_INDEX_26 = 26;
  public static final int STYLEABLE_20_INDEX_27 = 27;
  public static final int STYLEABLE_20_INDEX_28 = 28;
  public static final int STYLEABLE_20_INDEX_29 = 29;
  public static final int STYLEABLE_20_INDEX_30 = 30;
  public static final int STYLEABLE_20_INDEX_31 = 31;
  public static final int STYLEABLE_20_INDEX_32 = 32;
  public static final int STYLEABLE_20_INDEX_33 = 33;
  public static final int[] STYLEABLE_21 =
    new int[]{2130968695, 2130968710, 2130968711, 2130968712, 2130969083, 2130969085};
  /**
   * STYLEABLE_21 has six entries, all with names. INDEX_4 selects 2130969083 and INDEX_5 selects
   * 2130969085.
   */
  public static final int STYLEABLE_21_INDEX_0 = 0;
  public static final int STYLEABLE_21_INDEX_1 = 1;
  public static final int STYLEABLE_21_INDEX_2 = 2;
  public static final int STYLEABLE_21_INDEX_3 = 3;
  public static final int STYLEABLE_21_INDEX_4 = 4;
  public static final int STYLEABLE_21_INDEX_5 = 5;
  public static final int[] STYLEABLE_22 =
    new int[]{2130968730, 2130968731, 2130968761, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130969061, 2130969063, 2130969104, 2130969189, 2130969190, 2130969200};
  public static final int[] STYLEABLE_23 = new int[]{2130968915, 2130968916};
  public static final int[] STYLEABLE_24 = new int[]{16843173, 16843551, 2130968621};
  public static final int[] STYLEABLE_25 = new int[]{16843015, 2130968669, 2130968676, 2130968677};
  public static final int[] STYLEABLE_26 = new int[]{2130968901, 2130969103};
  public static final int[] STYLEABLE_27 = new int[]{16842931, 2130968912, 2130968913, 2130968914, 2130968958, 2130968967, 2130968968};
  public static final int[] STYLEABLE_28 = new int[]{2130968653, 2130968654};
  public static final int[] STYLEABLE_29 = new int[]{2130968624, 2130968625, 2130968637, 2130968732, 2130968791, 2130968851, 2130969089, 2130969180};
  public static final int[] STYLEABLE_30 =
    new int[]{2130968635, 2130968636, 2130968649, 2130968804, 2130968827, 2130968828, 2130968858, 2130968867, 2130969000, 2130969047, 2130969058, 2130969078, 2130969219};
  public static final int[] STYLEABLE_31 = new int[]{2130968640};
  /**
   * STYLEABLE_31 has a single entry, so INDEX_0 is its only valid position. STYLEABLE_50 and
   * STYLEABLE_51 work the same way.
   */
  public static final int STYLEABLE_31_INDEX_0 = 0;
  public static final int[] STYLEABLE_32 = new int[]{2130968895, 2130968974};
  /**
   * STYLEABLE_32_INDEX_1 selects 2130968974, the second and last of the two entries.
   */
  public static final int STYLEABLE_32_INDEX_0 = 0;
  public static final int STYLEABLE_32_INDEX_1 = 1;
  public static final int[] STYLEABLE_33 = new int[]{2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845};
  public static final int[] STYLEABLE_34 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968837, 2130968846, 2130968847, 2130968848, 2130969209};
  public static final int[] STYLEABLE_35 = new int[]{16843017, 16843264, 2130968849};
  /**
   * STYLEABLE_35 has three entries with matching constants. INDEX_2 selects 2130968849, the only
   * entry after the two smaller ids.
   */
  public static final int STYLEABLE_35_INDEX_0 = 0;
  public static final int STYLEABLE_35_INDEX_1 = 1;
  public static final int STYLEABLE_35_INDEX_2 = 2;
  public static final int[] STYLEABLE_36 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968783, 2130968785, 2130969003, 2130969077};
  public static final int[] STYLEABLE_37 = new int[]{16842931, 16842996, 16842997, 16843137};
  public static final int[] STYLEABLE_38 = new int[]{16843436, 16843437};
  public static final int[] STYLEABLE_39 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968635, 2130968636, 2130968764, 2130968868, 2130968870, 2130968871, 2130968872, 2130968875, 2130968876, 2130969058, 2130969105, 2130969106};
  /**
   * STYLEABLE_39 has sixteen entries and constants from 0 to 15. Its last two ids, 2130969105 and
   * 2130969106, sit at INDEX_14 and INDEX_15 here. They form the whole of STYLEABLE_40, where they
   * sit at positions 0 and 1.
   */
  public static final int STYLEABLE_39_INDEX_0 = 0;
  public static final int STYLEABLE_39_INDEX_1 = 1;
  public static final int STYLEABLE_39_INDEX_2 = 2;
  public static final int STYLEABLE_39_INDEX_3 = 3;
  public static final int STYLEABLE_39_INDEX_4 = 4;
  public static final int STYLEABLE_39_INDEX_5 = 5;
  public static final int STYLEABLE_39_INDEX_6 = 6;
  public static final int STYLEABLE_39_INDEX_7 = 7;
  public static final int STYLEABLE_39_INDEX_8 = 8;
  public static final int STYLEABLE_39_INDEX_9 = 9;
  public static final int STYLEABLE_39_INDEX_10 = 10;
  public static final int STYLEABLE_39_INDEX_11 = 11;
  public static final int STYLEABLE_39_INDEX_12 = 12;
  public static final int STYLEABLE_39_INDEX_13 = 13;
  public static final int STYLEABLE_39_INDEX_14 = 14;
  public static final int STYLEABLE_39_INDEX_15 = 15;
  /**
   * STYLEABLE_40 repeats the tail of STYLEABLE_39. It has no constants of its own, so
   * STYLEABLE_39_INDEX_14 must not be used on it: its length is 2 and that read would throw.
   */
  public static final int[] STYLEABLE_40 = new int[]{2130969105, 2130969106};
  /**
   * STYLEABLE_41 begins with the two ids that make up STYLEABLE_28, 2130968653 and 2130968654, at
   * the same positions 0 and 1.
   */
  public static final int[] STYLEABLE_41 =
    new int[]{2130968653, 2130968654, 2130968703, 2130968713, 2130968717, 2130968733, 2130968734, 2130968740, 2130968741, 2130968743, 2130968803, 2130968836, 2130968995, 2130968996, 2130969010, 2130969062, 2130969086, 2130969147, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969166, 2130969171, 2130969172, 2130969176};
  public static final int[] STYLEABLE_42 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] STYLEABLE_43 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968610, 2130968622, 2130968749, 2130968875, 2130968876, 2130969013, 2130969076, 2130969205};
  public static final int[] STYLEABLE_44 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969046, 2130969107};
  public static final int[] STYLEABLE_45 = new int[]{16842964, 16842973, 16843039, 2130968804, 2130968853, 2130968888, 2130968889, 2130968891, 2130968893, 2130968896, 2130968899, 2130969004};
  /**
   * STYLEABLE_45 has twelve entries and constants from 0 to 11. INDEX_3 selects 2130968804, the
   * same id that sits at position 3 in STYLEABLE_07.
   */
  public static final int STYLEABLE_45_INDEX_0 = 0;
  public static final int STYLEABLE_45_INDEX_1 = 1;
  public static final int STYLEABLE_45_INDEX_2 = 2;
  public static final int STYLEABLE_45_INDEX_3 = 3;
  public static final int STYLEABLE_45_INDEX_4 = 4;
  public static final int STYLEABLE_45_INDEX_5 = 5;
  public static final int STYLEABLE_45_INDEX_6 = 6;
  public static final int STYLEABLE_45_INDEX_7 = 7;
  public static final int STYLEABLE_45_INDEX_8 = 8;
  public static final int STYLEABLE_45_INDEX_9 = 9;
  public static final int STYLEABLE_45_INDEX_10 = 10;
  public static final int STYLEABLE_45_INDEX_11 = 11;
  public static final int[] STYLEABLE_46 = new int[]{16843126, 16843465, 2130969016};
  public static final int[] STYLEABLE_47 = new int[]{2130969096};
  public static final int[] STYLEABLE_48 = new int[]{2130969017, 2130969020};
  public static final int[] STYLEABLE_49 = new int[]{16842948, 16842993, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968911, 2130969057, 2130969088, 2130969095};
  public static final int[] STYLEABLE_50 = new int[]{2130968885};
  public static final int STYLEABLE_50_INDEX_0 = 0;
  public static final int[] STYLEABLE_51 = new int[]{2130968643};
  public static final int STYLEABLE_51_INDEX_0 = 0;
  public static final int[] STYLEABLE_52 =
    new int[]{16842970, 16843039, 16843296, 16843364, 2130968720, 2130968745, 2130968770, 2130968852, 2130968877, 2130968910, 2130969050, 2130969051, 2130969064, 2130969065, 2130969108, 2130969113, 2130969224};
  public static final int[] STYLEABLE_53 = new int[]{2130969086, 2130969087};
  public static final int[] STYLEABLE_54 = new int[]{16843039, 2130968804, 2130968997};
  /**
   * In STYLEABLE_54 the id 2130968804 sits at INDEX_1, not at 3 as in STYLEABLE_45. A reader must
   * use the constant belonging to the array it actually reads. STYLEABLE_45_INDEX_3 applied to
   * this three-entry array would throw.
   */
  public static final int STYLEABLE_54_INDEX_0 = 0;
  public static final int STYLEABLE_54_INDEX_1 = 1;
  public static final int STYLEABLE_54_INDEX_2 = 2;
  public static final int[] STYLEABLE_55 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969034};
  public static final int[] STYLEABLE_56 = new int[]{16843044, 16843045, 16843074, 2130969080, 2130969092, 2130969117, 2130969118, 2130969122, 2130969181, 2130969182, 2130969183, 2130969206, 2130969207, 2130969208};
  public static final int[] STYLEABLE_57 = new int[]{16842754, 16842994, 16843087};
  /**
   * STYLEABLE_57 has three entries, all named. INDEX_1 selects 16842994, which is also the first
   * entry of STYLEABLE_06 and the second of STYLEABLE_65.
   */
  public static final int STYLEABLE_57_INDEX_0 = 0;
  public static final int STYLEABLE_57_INDEX_1 = 1;
  public static final int STYLEABLE_57_INDEX_2 = 2;
  public static final int[] STYLEABLE_58 =
    new int[]{2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969148, 2130969149, 2130969150};
  /**
   * STYLEABLE_58 has twenty-five entries, all named. The ids run one by one from 2130969125 to
   * 2130969146, then skip to 2130969148. So INDEX_22 selects 2130969148, and a position cannot be
   * worked out by subtracting the first id from an entry.
   */
  public static final int STYLEABLE_58_INDEX_0 = 0;
  public static final int STYLEABLE_58_INDEX_1 = 1;
  public static final int STYLEABLE_58_INDEX_2 = 2;
  public static final int STYLEABLE_58_INDEX_3 = 3;
  public static final int STYLEABLE_58_INDEX_4 = 4;
  public static final int STYLEABLE_58_INDEX_5 = 5;
  public static final int STYLEABLE_58_INDEX_6 = 6;
  public static final int STYLEABLE_58_INDEX_7 = 7;
  public static final int STYLEABLE_58_INDEX_8 = 8;
  public static final int STYLEABLE_58_INDEX_9 = 9;
  public static final int STYLEABLE_58_INDEX_10 = 10;
  public static final int STYLEABLE_58_INDEX_11 = 11;
  public static final int STYLEABLE_58_INDEX_12 = 12;
  public static final int STYLEABLE_58_INDEX_13 = 13;
  public static final int STYLEABLE_58_INDEX_14 = 14;
  public static final int STYLEABLE_58_INDEX_15 = 15;
  public static final int STYLEABLE_58_INDEX_16 = 16;
  public static final int STYLEABLE_58_INDEX_17 = 17;
  public static final int STYLEABLE_58_INDEX_18 = 18;
  public static final int STYLEABLE_58_INDEX_19 = 19;
  public static final int STYLEABLE_58_INDEX_20 = 20;
  public static final int STYLEABLE_58_INDEX_21 = 21;
  public static final int STYLEABLE_58_INDEX_22 = 22;
  public static final int STYLEABLE_58_INDEX_23 = 23;
  public static final int STYLEABLE_58_INDEX_24 = 24;
  /**
   * The last four ids of STYLEABLE_59 also appear in STYLEABLE_13, in the same order but at other
   * positions. For example, 2130968838 is at position 15 there and at position 12 here.
   */
  public static final int[] STYLEABLE_59 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968838, 2130968847, 2130969151, 2130969177};
  /**
   * STYLEABLE_59 has sixteen entries, and its constants cover positions 0 to 10, 12 and 14.
   * INDEX_12 selects 2130968838 and INDEX_14 selects 2130969151. Positions 11, 13 and 15, holding
   * 16844165, 2130968847 and 2130969177, have no named constant in this class.
   */
  public static final int STYLEABLE_59_INDEX_0 = 0;
  public static final int STYLEABLE_59_INDEX_1 = 1;
  public static final int STYLEABLE_59_INDEX_2 = 2;
  public static final int STYLEABLE_59_INDEX_3 = 3;
  public static final int STYLEABLE_59_INDEX_4 = 4;
  public static final int STYLEABLE_59_INDEX_5 = 5;
  public static final int STYLEABLE_59_INDEX_6 = 6;
  public static final int STYLEABLE_59_INDEX_7 = 7;
  public static final int STYLEABLE_59_INDEX_8 = 8;
  public static final int STYLEABLE_59_INDEX_9 = 9;
  public static final int STYLEABLE_59_INDEX_10 = 10;
  public static final int STYLEABLE_59_INDEX_12 = 12;
  public static final int STYLEABLE_59_INDEX_14 = 14;
  public static final int[] STYLEABLE_60 = new int[]{16842906, 16843088, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968765, 2130968766, 2130968767, 2130968768, 2130968812, 2130968813, 2130968855, 2130968856, 2130968857, 2130968862, 2130968863, 2130968864, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028};
  /**
   * STYLEABLE_60 has twenty-eight entries, and its constants cover every position from 0 to 27
   * except 10. Position 10 holds 2130968663, which therefore has no name here. INDEX_11 selects
   * 2130968765, the first entry after that gap.
   */
  public static final int STYLEABLE_60_INDEX_0 = 0;
  public static final int STYLEABLE_60_INDEX_1 = 1;
  public static final int STYLEABLE_60_INDEX_2 = 2;
  public static final int STYLEABLE_60_INDEX_3 = 3;
  public static final int STYLEABLE_60_INDEX_4 = 4;
  public static final int STYLEABLE_60_INDEX_5 = 5;
  public static final int STYLEABLE_60_INDEX_6 = 6;
  public static final int STYLEABLE_60_INDEX_7 = 7;
  public static final int STYLEABLE_60_INDEX_8 = 8;
  public static final int STYLEABLE_60_INDEX_9 = 9;
  public static final int STYLEABLE_60_INDEX_11 = 11;
  public static final int STYLEABLE_60_INDEX_12 = 12;
  public static final int STYLEABLE_60_INDEX_13 = 13;
  public static final int STYLEABLE_60_INDEX_14 = 14;
  public static final int STYLEABLE_60_INDEX_15 = 15;
  public static final int STYLEABLE_60_INDEX_16 = 16;
  public static final int STYLEABLE_60_INDEX_17 = 17;
  public static final int STYLEABLE_60_INDEX_18 = 18;
  public static final int STYLEABLE_60_INDEX_19 = 19;
  public static final int STYLEABLE_60_INDEX_20 = 20;
  public static final int STYLEABLE_60_INDEX_21 = 21;
  public static final int STYLEABLE_60_INDEX_22 = 22;
  public static final int STYLEABLE_60_INDEX_23 = 23;
  public static final int STYLEABLE_60_INDEX_24 = 24;
  public static final int STYLEABLE_60_INDEX_25 = 25;
  public static final int STYLEABLE_60_INDEX_26 = 26;
  public static final int STYLEABLE_60_INDEX_27 = 27;
  public static final int[] STYLEABLE_61 = new int[]{16842804, 2130968808, 2130968809};
  /**
   * STYLEABLE_61 has three entries, all named. Its first id, 16842804, is also the first entry of
   * STYLEABLE_12, STYLEABLE_13 and STYLEABLE_20, always at position 0.
   */
  public static final int STYLEABLE_61_INDEX_0 = 0;
  public static final int STYLEABLE_61_INDEX_1 = 1;
  public static final int STYLEABLE_61_INDEX_2 = 2;
  public static final int[] STYLEABLE_62 =
    new int[]{16842927, 16843072, 2130968670, 2130968728, 2130968729, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968991, 2130968992, 2130968998, 2130969004, 2130969007, 2130969008, 2130969034, 2130969109, 2130969110, 2130969111, 2130969189, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198};
  public static final int[] STYLEABLE_63 = new int[]{16842752, 16842970, 2130969018, 2130969019, 2130969179};
  /**
   * STYLEABLE_64 holds 2130968635 and 2130968636 at positions 1 and 2. The same pair sits at
   * positions 0 and 1 of STYLEABLE_30 and at positions 4 and 5 of STYLEABLE_39.
   */
  public static final int[] STYLEABLE_64 = new int[]{16842964, 2130968635, 2130968636};
  /**
   * STYLEABLE_65, the last array, has three entries and no named positions. Its second and third
   * ids, 16842994 and 16842995, differ by one.
   */
  public static final int[] STYLEABLE_65 = new int[]{16842960, 16842994, 16842995};
}
