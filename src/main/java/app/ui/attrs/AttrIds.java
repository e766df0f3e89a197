/*
 * Stores fixed tables of integer attribute ids as public static final int arrays, and after some
 * arrays a run of int constants whose value is the slot it names, so STYLEABLE_22_7 is simply 7.
 * Nothing ties a constant to its array except the shared name prefix, so a constant only means
 * something against the array it is named after. The class declares no methods, and every field
 * gets its value once, when the class is initialized. Because each constant is a fixed position,
 * the order of entries inside an array is part of its contract.
 */
package app.ui.attrs;

/**
 * Attribute id arrays for styled views. Each array is followed by the indices
 * of its entries, named after the array and the index they hold.
 */
public final class AttrIds {
    /**
     * Holds 29 ids. The final modifier fixes only the reference, not the elements. Every reader
     * shares this one array object, so writing into an element would change the id that all of
     * them see. Treat every array in this class as read-only.
     */
    public static final int[] STYLEABLE_1 = new int[]{2130968636, 2130968643, 2130968644, 2130968791, 2130968792,
            2130968793, 2130968794, 2130968795, 2130968796, 2130968834, 2130968854, 2130968855, 2130968880, 2130968968,
            2130968975, 2130968981, 2130968982, 2130968985, 2130968998, 2130969016, 2130969126, 2130969207, 2130969255,
            2130969262, 2130969263, 2130969344, 2130969347, 2130969438, 2130969448};
    /**
     * Single-entry array whose only valid index is 0. The same id 16842931 also opens STYLEABLE_40
     * and STYLEABLE_62, but each array is its own object, so editing one leaves the others
     * unchanged.
     */
    public static final int[] STYLEABLE_2 = new int[]{16842931};
    /**
     * The one id here, 16843071, is also index 0 of STYLEABLE_25 and index 11 of STYLEABLE_35. A
     * position never carries over between arrays, even when the id is the same.
     */
    public static final int[] STYLEABLE_3 = new int[]{16843071};
    /**
     * Zero-length array: it holds no ids, reading any index (even 0) throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
     */
    public static final int[] STYLEABLE_4 = new int[0];
    /**
     * Six ids. Five of them (2130968636, 2130968643, 2130968968, 2130969347, 2130969448) also
     * appear in STYLEABLE_1, where they sit at indices 0, 1, 13, 26 and 28; here they sit at 0, 1,
     * 3, 4 and 5.
     */
    public static final int[] STYLEABLE_5 = new int[]{2130968636, 2130968643, 2130968751, 2130968968, 2130969347,
            2130969448};
    public static final int[] STYLEABLE_6 = new int[]{2130968903, 2130969004};
    public static final int[] STYLEABLE_7 = new int[]{16842994, 2130968690, 2130968691, 2130969115, 2130969116,
            2130969201, 2130969306, 2130969308};
    /**
     * Same six ids, in the same order, as STYLEABLE_109. The two are separate array objects, so an
     * edit to one does not reach the other.
     */
    public static final int[] STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_9 = new int[]{16842960, 16843161};
    /**
     * Starts with 16843161, which is the lone entry of STYLEABLE_110 and the last entry (index 1)
     * of STYLEABLE_9.
     */
    public static final int[] STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Eight ids, with one constant per slot from STYLEABLE_11_0 to STYLEABLE_11_7. Inserting an id
     * ahead of slot k moves every later id up by one, so each later constant would then read the
     * wrong id unless it also grows by one.
     */
    public static final int[] STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130968880, 2130968904,
            2130969105, 2130969106, 2130969338};
    /**
     * Each of these ints is a constant variable, so Java copies its value into every class that
     * uses it when that class is compiled. Changing the number here has no effect on a user that
     * is not rebuilt.
     */
    public static final int STYLEABLE_11_0 = 0;
    public static final int STYLEABLE_11_1 = 1;
    public static final int STYLEABLE_11_2 = 2;
    /**
     * Worked example: STYLEABLE_11[STYLEABLE_11_3] is STYLEABLE_11[3], the id 2130968880. The same
     * id is index 1 of STYLEABLE_22 and index 4 of STYLEABLE_45, so STYLEABLE_11_3 applied to
     * either of those arrays would read a different id.
     */
    public static final int STYLEABLE_11_3 = 3;
    public static final int STYLEABLE_11_4 = 4;
    public static final int STYLEABLE_11_5 = 5;
    public static final int STYLEABLE_11_6 = 6;
    public static final int STYLEABLE_11_7 = 7;

    /**
     * Four ids with no index constants after them, so a caller picking a slot must count entries
     * in this literal, starting at 0.
     */
    public static final int[] STYLEABLE_12 = new int[]{2130969332, 2130969333, 2130969335, 2130969336};

    /**
     * Two ids, in slots 0 and 1. STYLEABLE_13_1 is the highest valid index, one less than the
     * length.
     */
    public static final int[] STYLEABLE_13 = new int[]{2130969103, 2130969104};
    public static final int STYLEABLE_13_0 = 0;
    public static final int STYLEABLE_13_1 = 1;

    public static final int[] STYLEABLE_14 = new int[]{16843033, 2130969322, 2130969436, 2130969437};
    public static final int[] STYLEABLE_15 = new int[]{16843074, 2130969432, 2130969433, 2130969434};
    /**
     * Seven ids. 16842804 at index 0 also opens STYLEABLE_17, STYLEABLE_26, STYLEABLE_77,
     * STYLEABLE_119 and STYLEABLE_121, at index 0 in each of them.
     */
    public static final int[] STYLEABLE_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * Twenty-one ids. 2130968949, 2130968957, 2130969388 and 2130969416 sit at slots 15, 16, 19
     * and 20 here, but at slots 12 to 15 of STYLEABLE_116.
     */
    public static final int[] STYLEABLE_17 = new int[]{16842804, 2130968630, 2130968631, 2130968632, 2130968633,
            2130968634, 2130968863, 2130968864, 2130968865, 2130968866, 2130968868, 2130968869, 2130968870, 2130968871,
            2130968927, 2130968949, 2130968957, 2130969038, 2130969108, 2130969388, 2130969416};
    /**
     * Holds 125 ids, and no index constants follow it. A slot here can only be found by counting
     * entries, so an edit anywhere but the end changes the position of every id after it.
     */
    public static final int[] STYLEABLE_18 = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579,
            2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968629, 2130968666, 2130968683, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968693, 2130968694, 2130968706, 2130968715, 2130968759, 2130968760,
            2130968761, 2130968762, 2130968763, 2130968765, 2130968766, 2130968773, 2130968774, 2130968781, 2130968806,
            2130968851, 2130968852, 2130968853, 2130968856, 2130968858, 2130968874, 2130968875, 2130968877, 2130968878,
            2130968879, 2130968981, 2130968996, 2130969111, 2130969112, 2130969113, 2130969114, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969229, 2130969230,
            2130969231, 2130969254, 2130969256, 2130969266, 2130969268, 2130969269, 2130969270, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969319, 2130969320, 2130969354, 2130969399, 2130969401, 2130969402, 2130969403,
            2130969405, 2130969406, 2130969407, 2130969408, 2130969411, 2130969412, 2130969450, 2130969451, 2130969452,
            2130969453, 2130969482, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497,
            2130969498, 2130969499, 2130969500};

    public static final int[] STYLEABLE_19 = new int[]{2130968637, 2130968647, 2130968649, 2130968983, 2130969159,
            2130969212, 2130969481};
    /**
     * All seven slots are named. STYLEABLE_19_3 reads 2130968983, and STYLEABLE_19_6 reads
     * 2130969481, the last slot; any index of 7 or more throws.
     */
    public static final int STYLEABLE_19_0 = 0;
    public static final int STYLEABLE_19_1 = 1;
    public static final int STYLEABLE_19_2 = 2;
    public static final int STYLEABLE_19_3 = 3;
    public static final int STYLEABLE_19_4 = 4;
    public static final int STYLEABLE_19_5 = 5;
    public static final int STYLEABLE_19_6 = 6;

    public static final int[] STYLEABLE_20 = new int[]{16843065, 2130968973, 2130968999, 2130969169, 2130969299,
            2130969301, 2130969460, 2130969463, 2130969465};
    /**
     * Eleven ids. The last three, 2130969223, 2130969225 and 2130969226 at indices 8 to 10, make
     * up the whole of STYLEABLE_54, where they sit at 0 to 2.
     */
    public static final int[] STYLEABLE_21 = new int[]{2130968645, 2130968880, 2130968915, 2130968916, 2130968917,
            2130968918, 2130968919, 2130968976, 2130969223, 2130969225, 2130969226};

    /**
     * Twelve ids, each slot named. 2130969031 is index 9 here and also index 9 of STYLEABLE_71,
     * yet it is index 19 of STYLEABLE_89. Matching positions in two arrays are coincidence and
     * must be checked array by array.
     */
    public static final int[] STYLEABLE_22 = new int[]{2130968645, 2130968880, 2130969008, 2130969011, 2130969013,
            2130969014, 2130969017, 2130969029, 2130969030, 2130969031, 2130969037, 2130969166};
    public static final int STYLEABLE_22_0 = 0;
    public static final int STYLEABLE_22_1 = 1;
    public static final int STYLEABLE_22_2 = 2;
    public static final int STYLEABLE_22_3 = 3;
    public static final int STYLEABLE_22_4 = 4;
    public static final int STYLEABLE_22_5 = 5;
    public static final int STYLEABLE_22_6 = 6;
    public static final int STYLEABLE_22_7 = 7;
    public static final int STYLEABLE_22_8 = 8;
    public static final int STYLEABLE_22_9 = 9;
    public static final int STYLEABLE_22_10 = 10;
    public static final int STYLEABLE_22_11 = 11;

    /**
     * Thirteen ids, but the named constants stop at STYLEABLE_23_11. Index 12, which holds
     * 2130969297, has no constant, so reading it takes the literal 12.
     */
    public static final int[] STYLEABLE_23 = new int[]{16843840, 2130968645, 2130968656, 2130968657, 2130968658,
            2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130968962, 2130969294, 2130969297};
    public static final int STYLEABLE_23_0 = 0;
    public static final int STYLEABLE_23_1 = 1;
    public static final int STYLEABLE_23_2 = 2;
    public static final int STYLEABLE_23_3 = 3;
    public static final int STYLEABLE_23_4 = 4;
    public static final int STYLEABLE_23_5 = 5;
    public static final int STYLEABLE_23_6 = 6;
    public static final int STYLEABLE_23_7 = 7;
    public static final int STYLEABLE_23_8 = 8;
    public static final int STYLEABLE_23_9 = 9;
    public static final int STYLEABLE_23_10 = 10;
    public static final int STYLEABLE_23_11 = 11;

    public static final int[] STYLEABLE_24 = new int[]{2130968616};
    /**
     * Thirteen ids. It shares 2130968797, 2130968798, 2130968800, 2130968801 and 2130968803 with
     * STYLEABLE_103, where they sit at 0, 1, 3, 4 and 6 instead of 8 to 12 here.
     */
    public static final int[] STYLEABLE_25 = new int[]{16843071, 16843072, 2130968697, 2130968698, 2130968699,
            2130968701, 2130968702, 2130968703, 2130968797, 2130968798, 2130968800, 2130968801, 2130968803};

    /**
     * 42 ids at indices 0 to 41. The constants that follow name every index except 38, which holds
     * 2130969297.
     */
    public static final int[] STYLEABLE_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968709, 2130968710, 2130968713, 2130968714, 2130968716, 2130968717, 2130968718, 2130968720,
            2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968731, 2130968732, 2130968733,
            2130968735, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968891,
            2130968974, 2130968986, 2130968990, 2130969277, 2130969294, 2130969297, 2130969303, 2130969413,
            2130969417};
    /**
     * Worked example: STYLEABLE_26[STYLEABLE_26_7] is STYLEABLE_26[7], the id 2130968709. Every
     * constant in this run equals its own suffix, so a value can be checked just by reading the
     * name.
     */
    public static final int STYLEABLE_26_0 = 0;
    public static final int STYLEABLE_26_1 = 1;
    public static final int STYLEABLE_26_2 = 2;
    public static final int STYLEABLE_26_3 = 3;
    public static final int STYLEABLE_26_4 = 4;
    public static final int STYLEABLE_26_5 = 5;
    public static final int STYLEABLE_26_6 = 6;
    public static final int STYLEABLE_26_7 = 7;
    public static final int STYLEABLE_26_8 = 8;
    public static final int STYLEABLE_26_9 = 9;
    public static final int STYLEABLE_26_10 = 10;
    public static final int STYLEABLE_26_11 = 11;
    public static final int STYLEABLE_26_12 = 12;
    public static final int STYLEABLE_26_13 = 13;
    public static final int STYLEABLE_26_14 = 14;
    public static final int STYLEABLE_26_15 = 15;
    public static final int STYLEABLE_26_16 = 16;
    public static final int STYLEABLE_26_17 = 17;
    public static final int STYLEABLE_26_18 = 18;
    public static final int STYLEABLE_26_19 = 19;
    public static final int STYLEABLE_26_20 = 20;
    public static final int STYLEABLE_26_21 = 21;
    public static final int STYLEABLE_26_22 = 22;
    public static final int STYLEABLE_26_23 = 23;
    public static final int STYLEABLE_26_24 = 24;
    public static final int STYLEABLE_26_25 = 25;
    public static final int STYLEABLE_26_26 = 26;
    public static final int STYLEABLE_26_27 = 27;
    public static final int STYLEABLE_26_28 = 28;
    public static final int STYLEABLE_26_29 = 29;
    public static final int STYLEABLE_26_30 = 30;
    public static final int STYLEABLE_26_31 = 31;
    public static final int STYLEABLE_26_32 = 32;
    public static final int STYLEABLE_26_33 = 33;
    public static final int STYLEABLE_26_34 = 34;
    public static final int STYLEABLE_26_35 = 35;
    public static final int STYLEABLE_26_36 = 36;
    public static final int STYLEABLE_26_37 = 37;
    /**
     * The run goes from 37 straight to 39. STYLEABLE_26_39 reads 2130969303, and index 38 between
     * them is reached only by its literal.
     */
    public static final int STYLEABLE_26_39 = 39;
    public static final int STYLEABLE_26_40 = 40;
    public static final int STYLEABLE_26_41 = 41;

    /**
     * Seven ids. 2130969291 and 2130969310, at indices 4 and 6, are also the last two entries of
     * STYLEABLE_69, where they sit at 1 and 2.
     */
    public static final int[] STYLEABLE_27 = new int[]{2130968708, 2130968727, 2130968728, 2130968729, 2130969291,
            2130969309, 2130969310};
    public static final int STYLEABLE_27_0 = 0;
    public static final int STYLEABLE_27_1 = 1;
    public static final int STYLEABLE_27_2 = 2;
    public static final int STYLEABLE_27_3 = 3;
    public static final int STYLEABLE_27_4 = 4;
    public static final int STYLEABLE_27_5 = 5;
    public static final int STYLEABLE_27_6 = 6;

    public static final int[] STYLEABLE_28 = new int[]{2130969000, 2130969002, 2130969003};

    public static final int[] STYLEABLE_29 = new int[]{2130968740, 2130968743};
    public static final int STYLEABLE_29_0 = 0;
    public static final int STYLEABLE_29_1 = 1;

    /**
     * 2130969151 at index 1 is also the only entry of STYLEABLE_95, where it is index 0.
     */
    public static final int[] STYLEABLE_30 = new int[]{2130968741, 2130969151, 2130969292};
    public static final int STYLEABLE_30_0 = 0;
    public static final int STYLEABLE_30_1 = 1;
    public static final int STYLEABLE_30_2 = 2;

    public static final int[] STYLEABLE_31 = new int[]{2130968755, 2130968756, 2130968804, 2130968906, 2130968907,
            2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130969162, 2130969282, 2130969284, 2130969339,
            2130969438, 2130969439, 2130969449};
    public static final int[] STYLEABLE_32 = new int[]{2130969047, 2130969048};
    public static final int[] STYLEABLE_33 = new int[]{16843173, 16843551, 2130968617};
    public static final int[] STYLEABLE_34 = new int[]{16843015, 2130968688, 2130968695, 2130968696};
    /**
     * Near-copies still drift apart. STYLEABLE_38 repeats most of these ids but inserts 16843189
     * and 16843190 after index 12, so 2130968620, index 27 here, is index 29 there. Positions
     * taken from one must not be used with the other.
     */
    public static final int[] STYLEABLE_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968620, 2130968651, 2130968652, 2130968653, 2130968705, 2130968786, 2130968787, 2130968862,
            2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968939, 2130968940, 2130968941, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
            2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969182, 2130969183, 2130969237, 2130969244,
            2130969469, 2130969471, 2130969483};
    public static final int[] STYLEABLE_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968651, 2130968652,
            2130968653, 2130968705, 2130968783, 2130968786, 2130968787, 2130968929, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941,
            2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969041, 2130969049, 2130969050, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
            2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969102};
    public static final int[] STYLEABLE_37 = new int[]{2130968789, 2130969248};
    /**
     * Besides the two extra ids near the front, this array also holds 2130968849 and does not end
     * with 2130969483. Its length and all later positions therefore differ from those of
     * STYLEABLE_35.
     */
    public static final int[] STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968620, 2130968651, 2130968652, 2130968653, 2130968705, 2130968786,
            2130968787, 2130968849, 2130968862, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968943, 2130968944,
            2130968945, 2130968946, 2130968947, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
            2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
            2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969182,
            2130969183, 2130969237, 2130969244, 2130969469, 2130969471};
    public static final int[] STYLEABLE_39 = new int[]{2130969034, 2130969337};
    public static final int[] STYLEABLE_40 = new int[]{16842931, 2130969044, 2130969045, 2130969046, 2130969091,
            2130969100, 2130969101};
    public static final int[] STYLEABLE_41 = new int[]{2130968628, 2130968828, 2130968829, 2130968830, 2130968831,
            2130968832, 2130968833, 2130968835, 2130968836};
    public static final int[] STYLEABLE_42 = new int[]{2130968626, 2130968627, 2130968650, 2130968758, 2130968867,
            2130968961, 2130969318, 2130969420};
    public static final int[] STYLEABLE_43 = new int[]{2130968754, 2130968880, 2130968913, 2130968974, 2130969303,
            2130969307};

    /**
     * 2130968654 at index 0 is also the sole entry of STYLEABLE_46. In both arrays it is reached
     * through a constant equal to 0.
     */
    public static final int[] STYLEABLE_44 = new int[]{2130968654, 2130968655};
    public static final int STYLEABLE_44_0 = 0;
    public static final int STYLEABLE_44_1 = 1;

    /**
     * Seventeen ids. Constants name slots 0 to 12, 15 and 16. Slots 13 and 14 hold 2130969294 and
     * 2130969297 and are reached only by literal index.
     */
    public static final int[] STYLEABLE_45 = new int[]{16842766, 2130968645, 2130968646, 2130968665, 2130968880,
            2130968891, 2130968920, 2130968921, 2130968974, 2130968984, 2130969161, 2130969261, 2130969277, 2130969294,
            2130969297, 2130969303, 2130969478};
    public static final int STYLEABLE_45_0 = 0;
    public static final int STYLEABLE_45_1 = 1;
    public static final int STYLEABLE_45_2 = 2;
    public static final int STYLEABLE_45_3 = 3;
    public static final int STYLEABLE_45_4 = 4;
    public static final int STYLEABLE_45_5 = 5;
    public static final int STYLEABLE_45_6 = 6;
    public static final int STYLEABLE_45_7 = 7;
    public static final int STYLEABLE_45_8 = 8;
    public static final int STYLEABLE_45_9 = 9;
    public static final int STYLEABLE_45_10 = 10;
    public static final int STYLEABLE_45_11 = 11;
    public static final int STYLEABLE_45_12 = 12;
    /**
     * STYLEABLE_45_15 reads 2130969303. STYLEABLE_45_16 reads 2130969478 at slot 16, the last
     * valid slot.
     */
    public static final int STYLEABLE_45_15 = 15;
    public static final int STYLEABLE_45_16 = 16;

    public static final int[] STYLEABLE_46 = new int[]{2130968654};
    public static final int STYLEABLE_46_0 = 0;

    public static final int[] STYLEABLE_47 = new int[]{2130969025, 2130969109};
    public static final int STYLEABLE_47_0 = 0;
    public static final int STYLEABLE_47_1 = 1;

    public static final int[] STYLEABLE_48 = new int[]{2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
            2130968955};
    public static final int[] STYLEABLE_49 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968948,
            2130968956, 2130968957, 2130968958, 2130969476};

    /**
     * Three ids in named slots 0 to 2; STYLEABLE_50_2 reads 2130968959.
     */
    public static final int[] STYLEABLE_50 = new int[]{16843017, 16843264, 2130968959};
    public static final int STYLEABLE_50_0 = 0;
    public static final int STYLEABLE_50_1 = 1;
    public static final int STYLEABLE_50_2 = 2;

    public static final int[] STYLEABLE_51 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_52 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_53 = new int[]{2130968619, 2130968682, 2130968805, 2130968825, 2130969221,
            2130969278, 2130969279, 2130969280, 2130969485};
    public static final int[] STYLEABLE_54 = new int[]{2130969223, 2130969225, 2130969226};
    /**
     * Eighteen ids. Its entries at indices 1 to 11 are all of STYLEABLE_122 at indices 0 to 10, so
     * each shared id sits one slot lower there than here.
     */
    public static final int[] STYLEABLE_55 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968827, 2130968960, 2130969182, 2130969184,
            2130969469, 2130969471};
    /**
     * Twenty ids, matching STYLEABLE_58 in the first sixteen and differing only in the last four.
     * 2130969487 is index 16 here but 17 there, because STYLEABLE_58 places 2130969486 ahead of
     * it.
     */
    public static final int[] STYLEABLE_56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968827, 2130968960, 2130969182, 2130969184, 2130969469,
            2130969471, 2130969487, 2130969488, 2130969489, 2130969490};
    public static final int[] STYLEABLE_57 = new int[]{2130968827, 2130968862, 2130968960, 2130969032, 2130969184,
            2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969311, 2130969469};
    public static final int[] STYLEABLE_58 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968827, 2130968960, 2130969182, 2130969184, 2130969469,
            2130969471, 2130969486, 2130969487, 2130969488, 2130969489};
    public static final int[] STYLEABLE_59 = new int[]{2130968960, 2130969184, 2130969185, 2130969186, 2130969214,
            2130969216, 2130969217, 2130969473, 2130969474, 2130969475};
    public static final int[] STYLEABLE_60 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968651, 2130968652, 2130968653, 2130968705, 2130968786, 2130968787,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969078, 2130969079, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969092, 2130969093, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969160, 2130969164, 2130969168, 2130969172};
    public static final int[] STYLEABLE_61 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968855,
            2130968857, 2130969165, 2130969302};
    public static final int[] STYLEABLE_62 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_63 = new int[]{2130968997, 2130969001};
    public static final int[] STYLEABLE_64 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_65 = new int[]{2130968638, 2130968639, 2130968640, 2130968641};
    public static final int[] STYLEABLE_66 = new int[]{2130969128, 2130969129, 2130969130, 2130969131, 2130969132};

    /**
     * 16843296 here is also index 2 of STYLEABLE_101. STYLEABLE_67_0 is 0 and is meant only for
     * this one-element array.
     */
    public static final int[] STYLEABLE_67 = new int[]{16843296};
    public static final int STYLEABLE_67_0 = 0;

    /**
     * Twenty-one ids. The constants cover 0 to 16, then 19 and 20. Slots 17 and 18 hold 2130969294
     * and 2130969297.
     */
    public static final int[] STYLEABLE_68 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968645, 2130968646, 2130968813, 2130968880, 2130968985, 2130968987, 2130968988, 2130968989, 2130968991,
            2130968992, 2130969277, 2130969294, 2130969297, 2130969340, 2130969341};
    public static final int STYLEABLE_68_0 = 0;
    public static final int STYLEABLE_68_1 = 1;
    public static final int STYLEABLE_68_2 = 2;
    public static final int STYLEABLE_68_3 = 3;
    public static final int STYLEABLE_68_4 = 4;
    public static final int STYLEABLE_68_5 = 5;
    public static final int STYLEABLE_68_6 = 6;
    public static final int STYLEABLE_68_7 = 7;
    public static final int STYLEABLE_68_8 = 8;
    public static final int STYLEABLE_68_9 = 9;
    public static final int STYLEABLE_68_10 = 10;
    public static final int STYLEABLE_68_11 = 11;
    public static final int STYLEABLE_68_12 = 12;
    public static final int STYLEABLE_68_13 = 13;
    public static final int STYLEABLE_68_14 = 14;
    public static final int STYLEABLE_68_15 = 15;
    public static final int STYLEABLE_68_16 = 16;
    /**
     * STYLEABLE_68_19 reads 2130969340, and STYLEABLE_68_20 reads 2130969341 in the last slot.
     */
    public static final int STYLEABLE_68_19 = 19;
    public static final int STYLEABLE_68_20 = 20;

    public static final int[] STYLEABLE_69 = new int[]{2130968707, 2130969291, 2130969310};
    public static final int STYLEABLE_69_0 = 0;
    public static final int STYLEABLE_69_1 = 1;
    public static final int STYLEABLE_69_2 = 2;

    /**
     * Ten ids. The constants start at 1 and skip 5, so slot 0 (16843277) and slot 5 (2130969210)
     * are reached only by literal index.
     */
    public static final int[] STYLEABLE_70 = new int[]{16843277, 2130968839, 2130968840, 2130968841, 2130968842,
            2130969210, 2130969267, 2130969501, 2130969502, 2130969503};
    public static final int STYLEABLE_70_1 = 1;
    public static final int STYLEABLE_70_2 = 2;
    public static final int STYLEABLE_70_3 = 3;
    public static final int STYLEABLE_70_4 = 4;
    public static final int STYLEABLE_70_6 = 6;
    public static final int STYLEABLE_70_7 = 7;
    public static final int STYLEABLE_70_8 = 8;
    public static final int STYLEABLE_70_9 = 9;

    /**
     * Ten ids, every slot named from 0 to 9. 16843191 to 16843194 fill slots 0 to 3 here, but
     * slots 1 to 4 of STYLEABLE_68.
     */
    public static final int[] STYLEABLE_71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969009,
            2130969018, 2130969019, 2130969026, 2130969027, 2130969031};
    public static final int STYLEABLE_71_0 = 0;
    public static final int STYLEABLE_71_1 = 1;
    public static final int STYLEABLE_71_2 = 2;
    public static final int STYLEABLE_71_3 = 3;
    public static final int STYLEABLE_71_4 = 4;
    public static final int STYLEABLE_71_5 = 5;
    public static final int STYLEABLE_71_6 = 6;
    public static final int STYLEABLE_71_7 = 7;
    public static final int STYLEABLE_71_8 = 8;
    public static final int STYLEABLE_71_9 = 9;

    public static final int[] STYLEABLE_72 = new int[]{16843237, 2130968700, 2130968709, 2130968711, 2130968712,
            2130968713, 2130969277, 2130969294, 2130969297, 2130969334, 2130969340, 2130969341};

    public static final int[] STYLEABLE_73 = new int[]{2130968695, 2130969479};
    public static final int STYLEABLE_73_0 = 0;
    public static final int STYLEABLE_73_1 = 1;

    /**
     * Holds exactly the ids of STYLEABLE_73, in the same order, with matching constants.
     * 2130969479 at index 1 is also the only entry of STYLEABLE_113.
     */
    public static final int[] STYLEABLE_74 = new int[]{2130968695, 2130969479};
    public static final int STYLEABLE_74_0 = 0;
    public static final int STYLEABLE_74_1 = 1;

    /**
     * Only the pair 2130969294 and 2130969297, at 0 and 1. The same pair recurs in larger arrays,
     * for example at 37 and 38 of STYLEABLE_26 and at 53 and 54 of STYLEABLE_118.
     */
    public static final int[] STYLEABLE_75 = new int[]{2130969294, 2130969297};
    public static final int STYLEABLE_75_0 = 0;
    public static final int STYLEABLE_75_1 = 1;

    /**
     * Differs from STYLEABLE_77 only at index 0. STYLEABLE_76_1 and STYLEABLE_77_1 both read
     * 16844159, but only because slots 1 and 2 hold the same ids in both arrays.
     */
    public static final int[] STYLEABLE_76 = new int[]{16843958, 16844159, 2130969108};
    public static final int STYLEABLE_76_0 = 0;
    public static final int STYLEABLE_76_1 = 1;
    public static final int STYLEABLE_76_2 = 2;

    public static final int[] STYLEABLE_77 = new int[]{16842804, 16844159, 2130969108};
    public static final int STYLEABLE_77_0 = 0;
    public static final int STYLEABLE_77_1 = 1;
    public static final int STYLEABLE_77_2 = 2;

    public static final int[] STYLEABLE_78 = new int[]{2130968742, 2130969033};

    public static final int[] STYLEABLE_79 = new int[]{2130969206};
    public static final int STYLEABLE_79_0 = 0;

    public static final int[] STYLEABLE_80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_81 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968610,
            2130968618, 2130968790, 2130968991, 2130968992, 2130969213, 2130969300, 2130969455};
    public static final int[] STYLEABLE_82 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969260, 2130969342};
    public static final int[] STYLEABLE_83 = new int[]{2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178};
    public static final int[] STYLEABLE_84 = new int[]{2130968620, 2130968862, 2130969181, 2130969183, 2130969237,
            2130969469};
    public static final int[] STYLEABLE_85 = new int[]{2130969215, 2130969218};
    public static final int[] STYLEABLE_86 = new int[]{2130968623, 2130968826, 2130969041, 2130969179, 2130969182,
            2130969304};
    public static final int[] STYLEABLE_87 = new int[]{2130968843, 2130969042};
    public static final int[] STYLEABLE_88 = new int[]{2130969385, 2130969386, 2130969387};

    /**
     * 23 ids. The constants stop at STYLEABLE_89_20, so slots 21 and 22, holding 2130969294 and
     * 2130969297, are read by literal index.
     */
    public static final int[] STYLEABLE_89 = new int[]{16842964, 16842973, 16843039, 2130968880, 2130968967,
            2130969008, 2130969010, 2130969012, 2130969013, 2130969014, 2130969015, 2130969018, 2130969019, 2130969020,
            2130969021, 2130969022, 2130969023, 2130969024, 2130969028, 2130969031, 2130969166, 2130969294,
            2130969297};
    public static final int STYLEABLE_89_0 = 0;
    public static final int STYLEABLE_89_1 = 1;
    public static final int STYLEABLE_89_2 = 2;
    public static final int STYLEABLE_89_3 = 3;
    public static final int STYLEABLE_89_4 = 4;
    public static final int STYLEABLE_89_5 = 5;
    public static final int STYLEABLE_89_6 = 6;
    public static final int STYLEABLE_89_7 = 7;
    public static final int STYLEABLE_89_8 = 8;
    public static final int STYLEABLE_89_9 = 9;
    public static final int STYLEABLE_89_10 = 10;
    public static final int STYLEABLE_89_11 = 11;
    public static final int STYLEABLE_89_12 = 12;
    public static final int STYLEABLE_89_13 = 13;
    public static final int STYLEABLE_89_14 = 14;
    public static final int STYLEABLE_89_15 = 15;
    public static final int STYLEABLE_89_16 = 16;
    public static final int STYLEABLE_89_17 = 17;
    public static final int STYLEABLE_89_18 = 18;
    public static final int STYLEABLE_89_19 = 19;
    public static final int STYLEABLE_89_20 = 20;

    public static final int[] STYLEABLE_90 = new int[]{2130968739, 2130969383};
    public static final int[] STYLEABLE_91 = new int[]{2130968859, 2130968860, 2130968861, 2130969107, 2130969156,
            2130969163, 2130969187, 2130969209, 2130969219, 2130969456, 2130969457, 2130969458};
    public static final int[] STYLEABLE_92 = new int[]{16843126, 16843465, 2130969220};
    public static final int[] STYLEABLE_93 = new int[]{2130969331};
    public static final int[] STYLEABLE_94 = new int[]{16842972, 16843551, 2130969080, 2130969182, 2130969483};

    public static final int[] STYLEABLE_95 = new int[]{2130969151};
    public static final int STYLEABLE_95_0 = 0;

    public static final int[] STYLEABLE_96 = new int[]{2130969170, 2130969480};
    public static final int[] STYLEABLE_97 = new int[]{2130969222, 2130969228};
    public static final int[] STYLEABLE_98 = new int[]{16842948, 16842987, 16842993, 2130968922, 2130968923,
            2130968924, 2130968925, 2130968926, 2130969043, 2130969276, 2130969317, 2130969323};

    /**
     * Each single-entry array here that has a constant gives it the value 0, the only index that
     * does not throw.
     */
    public static final int[] STYLEABLE_99 = new int[]{2130969005};
    public static final int STYLEABLE_99_0 = 0;

    public static final int[] STYLEABLE_100 = new int[]{2130968661};
    public static final int STYLEABLE_100_0 = 0;

    public static final int[] STYLEABLE_101 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968744,
            2130968782, 2130968845, 2130968963, 2130968993, 2130969040, 2130969264, 2130969265, 2130969285, 2130969286,
            2130969343, 2130969351, 2130969484};

    /**
     * Ten ids with constants 0 to 9. The ids are not consecutive, so STYLEABLE_102_5 reads
     * 2130968814, not 2130968813.
     */
    public static final int[] STYLEABLE_102 = new int[]{2130968808, 2130968809, 2130968810, 2130968811, 2130968812,
            2130968814, 2130968815, 2130968816, 2130968817, 2130968818};
    public static final int STYLEABLE_102_0 = 0;
    public static final int STYLEABLE_102_1 = 1;
    public static final int STYLEABLE_102_2 = 2;
    public static final int STYLEABLE_102_3 = 3;
    public static final int STYLEABLE_102_4 = 4;
    public static final int STYLEABLE_102_5 = 5;
    public static final int STYLEABLE_102_6 = 6;
    public static final int STYLEABLE_102_7 = 7;
    public static final int STYLEABLE_102_8 = 8;
    public static final int STYLEABLE_102_9 = 9;

    public static final int[] STYLEABLE_103 = new int[]{2130968797, 2130968798, 2130968799, 2130968800, 2130968801,
            2130968802, 2130968803, 2130969294, 2130969297, 2130969340, 2130969341};
    public static final int[] STYLEABLE_104 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968965,
            2130968966, 2130969035, 2130969036, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969429,
            2130969430, 2130969431, 2130969435, 2130969460, 2130969461, 2130969462, 2130969464};
    public static final int[] STYLEABLE_105 = new int[]{2130969313, 2130969314, 2130969315};

    /**
     * Eight ids, all named. 2130968645 and 2130968646 sit at 4 and 5 here, but at 1 and 2 of
     * STYLEABLE_126.
     */
    public static final int[] STYLEABLE_106 = new int[]{16843039, 2130968609, 2130968621, 2130968642, 2130968645,
            2130968646, 2130968880, 2130969157};
    public static final int STYLEABLE_106_0 = 0;
    public static final int STYLEABLE_106_1 = 1;
    public static final int STYLEABLE_106_2 = 2;
    public static final int STYLEABLE_106_3 = 3;
    public static final int STYLEABLE_106_4 = 4;
    public static final int STYLEABLE_106_5 = 5;
    public static final int STYLEABLE_106_6 = 6;
    public static final int STYLEABLE_106_7 = 7;

    public static final int[] STYLEABLE_107 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969255};
    public static final int[] STYLEABLE_108 = new int[]{16842960, 2130968788};
    public static final int[] STYLEABLE_109 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_110 = new int[]{16843161};
    public static final int[] STYLEABLE_111 = new int[]{2130968846};
    public static final int[] STYLEABLE_112 = new int[]{16843044, 16843045, 16843074, 2130969305, 2130969321,
            2130969352, 2130969353, 2130969355, 2130969426, 2130969427, 2130969428, 2130969459, 2130969466,
            2130969467};

    public static final int[] STYLEABLE_113 = new int[]{2130969479};
    public static final int STYLEABLE_113_0 = 0;

    public static final int[] STYLEABLE_114 = new int[]{16842754, 16842994, 16843087};

    /**
     * 26 ids in named slots 0 to 25. The values rise by one from 2130969356 to 2130969378, then
     * jump to 2130969380. From slot 23 on, subtracting 2130969356 from an id no longer gives its
     * slot: 2130969380 yields 24, but it sits at 23.
     */
    public static final int[] STYLEABLE_115 = new int[]{2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
            2130969380, 2130969381, 2130969382};
    public static final int STYLEABLE_115_0 = 0;
    public static final int STYLEABLE_115_1 = 1;
    public static final int STYLEABLE_115_2 = 2;
    public static final int STYLEABLE_115_3 = 3;
    public static final int STYLEABLE_115_4 = 4;
    public static final int STYLEABLE_115_5 = 5;
    public static final int STYLEABLE_115_6 = 6;
    public static final int STYLEABLE_115_7 = 7;
    public static final int STYLEABLE_115_8 = 8;
    public static final int STYLEABLE_115_9 = 9;
    public static final int STYLEABLE_115_10 = 10;
    public static final int STYLEABLE_115_11 = 11;
    public static final int STYLEABLE_115_12 = 12;
    public static final int STYLEABLE_115_13 = 13;
    public static final int STYLEABLE_115_14 = 14;
    public static final int STYLEABLE_115_15 = 15;
    public static final int STYLEABLE_115_16 = 16;
    public static final int STYLEABLE_115_17 = 17;
    public static final int STYLEABLE_115_18 = 18;
    public static final int STYLEABLE_115_19 = 19;
    public static final int STYLEABLE_115_20 = 20;
    public static final int STYLEABLE_115_21 = 21;
    public static final int STYLEABLE_115_22 = 22;
    public static final int STYLEABLE_115_23 = 23;
    public static final int STYLEABLE_115_24 = 24;
    public static final int STYLEABLE_115_25 = 25;

    /**
     * Sixteen ids. Constants name 0 to 10, 12 and 14. Slots 11, 13 and 15 hold 16844165,
     * 2130968957 and 2130969416 and are read by literal index.
     */
    public static final int[] STYLEABLE_116 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968949, 2130968957, 2130969388,
            2130969416};
    public static final int STYLEABLE_116_0 = 0;
    public static final int STYLEABLE_116_1 = 1;
    public static final int STYLEABLE_116_2 = 2;
    public static final int STYLEABLE_116_3 = 3;
    public static final int STYLEABLE_116_4 = 4;
    public static final int STYLEABLE_116_5 = 5;
    public static final int STYLEABLE_116_6 = 6;
    public static final int STYLEABLE_116_7 = 7;
    public static final int STYLEABLE_116_8 = 8;
    public static final int STYLEABLE_116_9 = 9;
    public static final int STYLEABLE_116_10 = 10;
    /**
     * STYLEABLE_116_12 reads 2130968949, and STYLEABLE_116_14 reads 2130969388.
     */
    public static final int STYLEABLE_116_12 = 12;
    public static final int STYLEABLE_116_14 = 14;

    public static final int[] STYLEABLE_117 = new int[]{2130969414};
    public static final int STYLEABLE_117_0 = 0;

    /**
     * 63 ids, the most of any array here that has index constants. Slots 0 to 52 and 55 to 62 are
     * named, while 53 and 54 hold 2130969294 and 2130969297.
     */
    public static final int[] STYLEABLE_118 = new int[]{16842766, 16842906, 16843088, 2130968671, 2130968672,
            2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
            2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968883, 2130968884, 2130968885,
            2130968886, 2130968887, 2130968888, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
            2130968899, 2130968905, 2130968969, 2130968970, 2130968971, 2130968972, 2130968977, 2130968978, 2130968979,
            2130968980, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969245, 2130969246, 2130969247,
            2130969257, 2130969258, 2130969259, 2130969294, 2130969297, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969348, 2130969349, 2130969350};
    public static final int STYLEABLE_118_0 = 0;
    public static final int STYLEABLE_118_1 = 1;
    public static final int STYLEABLE_118_2 = 2;
    public static final int STYLEABLE_118_3 = 3;
    public static final int STYLEABLE_118_4 = 4;
    public static final int STYLEABLE_118_5 = 5;
    public static final int STYLEABLE_118_6 = 6;
    public static final int STYLEABLE_118_7 = 7;
    public static final int STYLEABLE_118_8 = 8;
    public static final int STYLEABLE_118_9 = 9;
    public static final int STYLEABLE_118_10 = 10;
    public static final int STYLEABLE_118_11 = 11;
    public static final int STYLEABLE_118_12 = 12;
    public static final int STYLEABLE_118_13 = 13;
    public static final int STYLEABLE_118_14 = 14;
    public static final int STYLEABLE_118_15 = 15;
    public static final int STYLEABLE_118_16 = 16;
    public static final int STYLEABLE_118_17 = 17;
    public static final int STYLEABLE_118_18 = 18;
    public static final int STYLEABLE_118_19 = 19;
    public static final int STYLEABLE_118_20 = 20;
    public static final int STYLEABLE_118_21 = 21;
    public static final int STYLEABLE_118_22 = 22;
    public static final int STYLEABLE_118_23 = 23;
    public static final int STYLEABLE_118_24 = 24;
    public static final int STYLEABLE_118_25 = 25;
    public static final int STYLEABLE_118_26 = 26;
    public static final int STYLEABLE_118_27 = 27;
    public static final int STYLEABLE_118_28 = 28;
    public static final int STYLEABLE_118_29 = 29;
    public static final int STYLEABLE_118_30 = 30;
    public static final int STYLEABLE_118_31 = 31;
    public static final int STYLEABLE_118_32 = 32;
    public static final int STYLEABLE_118_33 = 33;
    public static final int STYLEABLE_118_34 = 34;
    public static final int STYLEABLE_118_35 = 35;
    public static final int STYLEABLE_118_36 = 36;
    public static final int STYLEABLE_118_37 = 37;
    public static final int STYLEABLE_118_38 = 38;
    public static final int STYLEABLE_118_39 = 39;
    public static final int STYLEABLE_118_40 = 40;
    public static final int STYLEABLE_118_41 = 41;
    public static final int STYLEABLE_118_42 = 42;
    public static final int STYLEABLE_118_43 = 43;
    public static final int STYLEABLE_118_44 = 44;
    public static final int STYLEABLE_118_45 = 45;
    public static final int STYLEABLE_118_46 = 46;
    public static final int STYLEABLE_118_47 = 47;
    public static final int STYLEABLE_118_48 = 48;
    public static final int STYLEABLE_118_49 = 49;
    public static final int STYLEABLE_118_50 = 50;
    public static final int STYLEABLE_118_51 = 51;
    public static final int STYLEABLE_118_52 = 52;
    /**
     * Each constant still equals its slot after the gap: STYLEABLE_118_55 reads 2130969326, and
     * STYLEABLE_118_62, the last slot, reads 2130969350.
     */
    public static final int STYLEABLE_118_55 = 55;
    public static final int STYLEABLE_118_56 = 56;
    public static final int STYLEABLE_118_57 = 57;
    public static final int STYLEABLE_118_58 = 58;
    public static final int STYLEABLE_118_59 = 59;
    public static final int STYLEABLE_118_60 = 60;
    public static final int STYLEABLE_118_61 = 61;
    public static final int STYLEABLE_118_62 = 62;

    /**
     * 16842804 in slot 0, then 2130968889 and 2130968890. STYLEABLE_119_2 is the last valid index.
     */
    public static final int[] STYLEABLE_119 = new int[]{16842804, 2130968889, 2130968890};
    public static final int STYLEABLE_119_0 = 0;
    public static final int STYLEABLE_119_1 = 1;
    public static final int STYLEABLE_119_2 = 2;

    /**
     * 30 ids. 2130968791 to 2130968796 fill slots 5 to 10 here, but slots 3 to 8 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_120 = new int[]{16842927, 16843072, 2130968689, 2130968752, 2130968753,
            2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130969126, 2130969127, 2130969158,
            2130969166, 2130969204, 2130969205, 2130969255, 2130969344, 2130969345, 2130969346, 2130969438, 2130969440,
            2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447};
    public static final int[] STYLEABLE_121 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968645};
    public static final int[] STYLEABLE_122 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] STYLEABLE_123 = new int[]{16842960, 2130968635, 2130968784, 2130968785, 2130968876,
            2130969042, 2130969180, 2130969237, 2130969324, 2130969468, 2130969470};
    /**
     * 2130968788 at slot 0 is also slot 1 of STYLEABLE_108.
     */
    public static final int[] STYLEABLE_124 = new int[]{2130968788, 2130969272, 2130969273, 2130969274, 2130969275};
    public static final int[] STYLEABLE_125 = new int[]{16842752, 16842970, 2130969224, 2130969227, 2130969418};
    public static final int[] STYLEABLE_126 = new int[]{16842964, 2130968645, 2130968646};
    /**
     * 16842948, alone here, is slot 0 of STYLEABLE_35, STYLEABLE_36, STYLEABLE_38, STYLEABLE_60
     * and STYLEABLE_98, and slot 1 of STYLEABLE_61.
     */
    public static final int[] STYLEABLE_127 = new int[]{16842948};
    /**
     * Three ids with no index constants after them. Its last valid index is 2, one less than its
     * length of 3.
     */
    public static final int[] STYLEABLE_128 = new int[]{16842960, 16842994, 16842995};
}
