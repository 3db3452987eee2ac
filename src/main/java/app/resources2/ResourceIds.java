/*
 * Holds fixed integer tables: 143 int arrays, each a set of attribute ids, and int constants that
 * give the position of one id inside one of those arrays. Nothing is computed. The static
 * initializer first sets each position constant to the number at the end of its name, then builds
 * each array from literal values, so every field is ready once the class is initialized. A user
 * pairs an array ATTRS_n with a constant ATTRS_n_INDEX_i and reads ATTRS_n[i]. That pairing holds
 * only while the entries ahead of position i keep their order and count.
 */
package app.resources2;

/**
 * Attribute id sets for styled views and the positions of single attributes within them.
 * A field named ATTRS_n_INDEX_i is the position i inside the set ATTRS_n.
 */
public final class ResourceIds {
    /**
     * These fields have no initializer and get their values in the static block, so Java requires
     * each one to be assigned exactly once there. They are not constant variables, so other
     * classes read them at run time rather than having the number copied in at compile time, and
     * the first such read initializes this class. For example, ATTRS_30_INDEX_21 holds 21, and
     * ATTRS_30[21] is 2130968853.
     */
    public static final int ATTRS_30_INDEX_21;
    /**
     * ATTRS_35 has 24 entries. ATTRS_35_INDEX_22 selects 2130970048, the second-to-last, and
     * INDEX_23 selects the last, 2130970051. Adding an id anywhere earlier in ATTRS_35 would move
     * both constants onto different ids.
     */
    public static final int ATTRS_35_INDEX_22;
    /**
     * The constants ATTRS_74_INDEX_0 through INDEX_6 name all seven positions of ATTRS_74. INDEX_0
     * reads 16843296 and INDEX_6 reads 2130969829. Because the array has exactly seven entries, 6
     * is the highest position that stays in bounds.
     */
    public static final int ATTRS_74_INDEX_0;
    /**
     * ATTRS_78_INDEX_8 and INDEX_9 address the last two of ATTRS_78's ten entries, 2130969313 and
     * 2130969318. A position of 10 on that array would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_78_INDEX_8;
    /**
     * ATTRS_133 is the longest set with named positions here, at 74 entries (positions 0 to 73).
     * ATTRS_133_INDEX_5 reads 16843095 near the start, and INDEX_57 reads 2130969667 near the end.
     */
    public static final int ATTRS_133_INDEX_5;
    public static final int ATTRS_133_INDEX_57;
    /**
     * ATTRS_30_INDEX_22 reads 2130968854, the entry right after the one at INDEX_21. Positions and
     * ids rise together only inside runs like 2130968853 to 2130968855. After that run 2130968856
     * is absent, so INDEX_24 reads 2130968857.
     */
    public static final int ATTRS_30_INDEX_22;
    public static final int ATTRS_35_INDEX_23;
    public static final int ATTRS_74_INDEX_1;
    public static final int ATTRS_78_INDEX_9;
    public static final int ATTRS_133_INDEX_6;
    public static final int ATTRS_133_INDEX_58;
    /**
     * ATTRS_24 has 24 entries. ATTRS_24_INDEX_0 reads 16843039, and ATTRS_24_INDEX_23 reads its
     * last entry, 2130969797. INDEX_8 reads 2130968706 and INDEX_9 reads 2130968708, because
     * 2130968707 is not in this set.
     */
    public static final int ATTRS_24_INDEX_0;
    public static final int ATTRS_30_INDEX_23;
    public static final int ATTRS_74_INDEX_2;
    public static final int ATTRS_133_INDEX_7;
    public static final int ATTRS_133_INDEX_59;
    public static final int ATTRS_24_INDEX_1;
    public static final int ATTRS_30_INDEX_24;
    /**
     * ATTRS_36 holds only 2130969346 and 2130969347, so ATTRS_36_INDEX_0 and INDEX_1 are its only
     * valid positions.
     */
    public static final int ATTRS_36_INDEX_0;
    public static final int ATTRS_74_INDEX_3;
    /**
     * ATTRS_130_INDEX_0 reads 2130969906. Up to INDEX_21, each id equals 2130969906 plus the
     * position. Then 2130969928 is missing from the list, so INDEX_22 reads 2130969929. Positions
     * count entries in the list, not steps between ids.
     */
    public static final int ATTRS_130_INDEX_0;
    public static final int ATTRS_133_INDEX_8;
    public static final int ATTRS_133_INDEX_60;
    public static final int ATTRS_24_INDEX_2;
    public static final int ATTRS_30_INDEX_25;
    public static final int ATTRS_36_INDEX_1;
    public static final int ATTRS_74_INDEX_4;
    /**
     * ATTRS_80 has 11 entries. INDEX_0 reads 16843015 and INDEX_10 reads 2130970094. The list
     * jumps from 2130968751 to 2130968820, so INDEX_6 reads 2130968820.
     */
    public static final int ATTRS_80_INDEX_0;
    public static final int ATTRS_130_INDEX_1;
    public static final int ATTRS_133_INDEX_9;
    public static final int ATTRS_133_INDEX_61;
    public static final int ATTRS_24_INDEX_3;
    public static final int ATTRS_30_INDEX_26;
    public static final int ATTRS_74_INDEX_5;
    public static final int ATTRS_80_INDEX_1;
    /**
     * ATTRS_108 holds the single id 2130969497, so INDEX_0 is its only position. The same id sits
     * at position 1 of ATTRS_34, so an id's position depends on which set it is read from.
     */
    public static final int ATTRS_108_INDEX_0;
    public static final int ATTRS_130_INDEX_2;
    public static final int ATTRS_133_INDEX_10;
    public static final int ATTRS_133_INDEX_64;
    /**
     * ATTRS_20 has 27 entries. ATTRS_20_INDEX_0 reads 2130968652, and INDEX_26 reads the last,
     * 2130970100.
     */
    public static final int ATTRS_20_INDEX_0;
    public static final int ATTRS_24_INDEX_4;
    public static final int ATTRS_30_INDEX_27;
    public static final int ATTRS_74_INDEX_6;
    public static final int ATTRS_80_INDEX_2;
    public static final int ATTRS_130_INDEX_3;
    public static final int ATTRS_133_INDEX_11;
    public static final int ATTRS_133_INDEX_65;
    public static final int ATTRS_20_INDEX_1;
    public static final int ATTRS_24_INDEX_5;
    public static final int ATTRS_30_INDEX_28;
    public static final int ATTRS_80_INDEX_3;
    public static final int ATTRS_130_INDEX_4;
    public static final int ATTRS_133_INDEX_12;
    public static final int ATTRS_133_INDEX_66;
    public static final int ATTRS_20_INDEX_2;
    public static final int ATTRS_24_INDEX_6;
    public static final int ATTRS_30_INDEX_29;
    /**
     * ATTRS_75_INDEX_0 reads 16842964, the first of ATTRS_75's 22 entries. INDEX_21 reads the
     * last, 2130970050. Position 9 holds 2130969095, an id that also appears in several other sets
     * at other positions.
     */
    public static final int ATTRS_75_INDEX_0;
    public static final int ATTRS_80_INDEX_4;
    public static final int ATTRS_130_INDEX_5;
    public static final int ATTRS_133_INDEX_13;
    public static final int ATTRS_133_INDEX_67;
    public static final int ATTRS_20_INDEX_3;
    public static final int ATTRS_24_INDEX_7;
    public static final int ATTRS_30_INDEX_30;
    public static final int ATTRS_75_INDEX_1;
    public static final int ATTRS_80_INDEX_6;
    /**
     * ATTRS_111_INDEX_0 reads 16842948, the first of ATTRS_111's 12 entries.
     */
    public static final int ATTRS_111_INDEX_0;
    public static final int ATTRS_130_INDEX_6;
    public static final int ATTRS_133_INDEX_14;
    public static final int ATTRS_133_INDEX_68;
    public static final int ATTRS_20_INDEX_4;
    public static final int ATTRS_24_INDEX_8;
    public static final int ATTRS_30_INDEX_31;
    public static final int ATTRS_75_INDEX_2;
    public static final int ATTRS_80_INDEX_7;
    public static final int ATTRS_130_INDEX_7;
    public static final int ATTRS_133_INDEX_15;
    public static final int ATTRS_133_INDEX_69;
    public static final int ATTRS_20_INDEX_5;
    public static final int ATTRS_24_INDEX_9;
    public static final int ATTRS_30_INDEX_32;
    public static final int ATTRS_75_INDEX_3;
    public static final int ATTRS_80_INDEX_8;
    public static final int ATTRS_130_INDEX_8;
    public static final int ATTRS_133_INDEX_16;
    public static final int ATTRS_133_INDEX_70;
    public static final int ATTRS_20_INDEX_6;
    public static final int ATTRS_24_INDEX_10;
    public static final int ATTRS_30_INDEX_33;
    public static final int ATTRS_75_INDEX_4;
    public static final int ATTRS_80_INDEX_9;
    /**
     * ATTRS_113 holds one entry, 2130968707, read through ATTRS_113_INDEX_0.
     */
    public static final int ATTRS_113_INDEX_0;
    public static final int ATTRS_130_INDEX_9;
    public static final int ATTRS_133_INDEX_17;
    public static final int ATTRS_133_INDEX_71;
    public static final int ATTRS_20_INDEX_7;
    public static final int ATTRS_24_INDEX_11;
    public static final int ATTRS_30_INDEX_34;
    public static final int ATTRS_75_INDEX_5;
    public static final int ATTRS_80_INDEX_10;
    public static final int ATTRS_130_INDEX_10;
    public static final int ATTRS_133_INDEX_18;
    public static final int ATTRS_133_INDEX_72;
    public static final int ATTRS_20_INDEX_8;
    public static final int ATTRS_24_INDEX_12;
    public static final int ATTRS_30_INDEX_35;
    public static final int ATTRS_75_INDEX_6;
    public static final int ATTRS_130_INDEX_11;
    public static final int ATTRS_133_INDEX_19;
    public static final int ATTRS_133_INDEX_73;
    public static final int ATTRS_20_INDEX_9;
    public static final int ATTRS_24_INDEX_13;
    public static final int ATTRS_30_INDEX_36;
    public static final int ATTRS_75_INDEX_7;
    public static final int ATTRS_130_INDEX_12;
    public static final int ATTRS_133_INDEX_20;
    public static final int ATTRS_20_INDEX_10;
    public static final int ATTRS_24_INDEX_14;
    public static final int ATTRS_30_INDEX_37;
    public static final int ATTRS_75_INDEX_8;
    /**
     * In ATTRS_116, positions 0 through 4 read 2130968985 to 2130968989. With 2130968990 absent,
     * INDEX_5 reads 2130968991, and INDEX_9 reads the last entry, 2130968995.
     */
    public static final int ATTRS_116_INDEX_0;
    public static final int ATTRS_130_INDEX_13;
    public static final int ATTRS_133_INDEX_21;
    /**
     * ATTRS_134 is {16842804, 2130969111, 2130969112}, so INDEX_0 to INDEX_2 cover the whole
     * array.
     */
    public static final int ATTRS_134_INDEX_0;
    public static final int ATTRS_20_INDEX_11;
    public static final int ATTRS_24_INDEX_15;
    public static final int ATTRS_30_INDEX_39;
    public static final int ATTRS_75_INDEX_9;
    /**
     * ATTRS_83 has two entries. INDEX_1 reads 2130970094, which is also ATTRS_80's entry at
     * position 10 and the only entry of ATTRS_128.
     */
    public static final int ATTRS_83_INDEX_0;
    public static final int ATTRS_116_INDEX_1;
    public static final int ATTRS_130_INDEX_14;
    public static final int ATTRS_133_INDEX_22;
    public static final int ATTRS_134_INDEX_1;
    public static final int ATTRS_20_INDEX_12;
    public static final int ATTRS_24_INDEX_16;
    public static final int ATTRS_30_INDEX_40;
    /**
     * ATTRS_49_INDEX_0 reads 2130968700. That is also the only entry of ATTRS_51, read by
     * ATTRS_51_INDEX_0. Both constants are 0, but each is valid only with its own array.
     */
    public static final int ATTRS_49_INDEX_0;
    public static final int ATTRS_75_INDEX_10;
    public static final int ATTRS_83_INDEX_1;
    public static final int ATTRS_116_INDEX_2;
    public static final int ATTRS_130_INDEX_15;
    public static final int ATTRS_133_INDEX_23;
    public static final int ATTRS_134_INDEX_2;
    public static final int ATTRS_20_INDEX_13;
    public static final int ATTRS_24_INDEX_17;
    public static final int ATTRS_30_INDEX_41;
    public static final int ATTRS_49_INDEX_1;
    public static final int ATTRS_75_INDEX_11;
    public static final int ATTRS_116_INDEX_3;
    public static final int ATTRS_130_INDEX_16;
    public static final int ATTRS_133_INDEX_24;
    public static final int ATTRS_20_INDEX_14;
    public static final int ATTRS_24_INDEX_18;
    public static final int ATTRS_75_INDEX_12;
    /**
     * ATTRS_84 holds just 2130969764 and 2130969772. The same pair sits at positions 21–22 of
     * ATTRS_24, 37–38 of ATTRS_30, 17–18 of ATTRS_75, 6–7 of ATTRS_118, 8–9 of ATTRS_121 and 62–63
     * of ATTRS_133. So an index constant reads the intended id only from the set named in it.
     */
    public static final int ATTRS_84_INDEX_0;
    public static final int ATTRS_116_INDEX_4;
    public static final int ATTRS_130_INDEX_17;
    public static final int ATTRS_133_INDEX_25;
    public static final int ATTRS_20_INDEX_15;
    public static final int ATTRS_24_INDEX_19;
    public static final int ATTRS_75_INDEX_13;
    public static final int ATTRS_84_INDEX_1;
    public static final int ATTRS_116_INDEX_5;
    public static final int ATTRS_130_INDEX_18;
    public static final int ATTRS_133_INDEX_26;
    public static final int ATTRS_20_INDEX_16;
    public static final int ATTRS_24_INDEX_20;
    public static final int ATTRS_51_INDEX_0;
    public static final int ATTRS_75_INDEX_14;
    public static final int ATTRS_116_INDEX_6;
    public static final int ATTRS_130_INDEX_19;
    public static final int ATTRS_133_INDEX_27;
    public static final int ATTRS_20_INDEX_17;
    public static final int ATTRS_24_INDEX_21;
    /**
     * ATTRS_33 is {2130968870, 2130968873}. INDEX_1 reads 2130968873 even though the ids between
     * those two are not in the set.
     */
    public static final int ATTRS_33_INDEX_0;
    public static final int ATTRS_75_INDEX_15;
    public static final int ATTRS_116_INDEX_7;
    public static final int ATTRS_130_INDEX_20;
    public static final int ATTRS_133_INDEX_28;
    public static final int ATTRS_20_INDEX_18;
    public static final int ATTRS_24_INDEX_23;
    public static final int ATTRS_33_INDEX_1;
    public static final int ATTRS_75_INDEX_16;
    /**
     * ATTRS_86 and ATTRS_87 differ only at position 0: 16843958 in one, 16842804 in the other.
     * INDEX_1 and INDEX_2 read 16844159 and 2130969425 in both.
     */
    public static final int ATTRS_86_INDEX_0;
    public static final int ATTRS_116_INDEX_8;
    public static final int ATTRS_130_INDEX_21;
    public static final int ATTRS_133_INDEX_29;
    public static final int ATTRS_20_INDEX_19;
    public static final int ATTRS_75_INDEX_19;
    public static final int ATTRS_86_INDEX_1;
    public static final int ATTRS_116_INDEX_9;
    public static final int ATTRS_130_INDEX_22;
    public static final int ATTRS_133_INDEX_30;
    public static final int ATTRS_20_INDEX_20;
    /**
     * ATTRS_34_INDEX_0, INDEX_1 and INDEX_2 read 2130968871, 2130969497 and 2130969762, the whole
     * of ATTRS_34.
     */
    public static final int ATTRS_34_INDEX_0;
    public static final int ATTRS_75_INDEX_20;
    public static final int ATTRS_86_INDEX_2;
    public static final int ATTRS_130_INDEX_23;
    public static final int ATTRS_133_INDEX_31;
    public static final int ATTRS_20_INDEX_21;
    public static final int ATTRS_34_INDEX_1;
    /**
     * ATTRS_55_INDEX_0 to INDEX_2 read 16843017, 16843264 and 2130969217, covering all three
     * entries of ATTRS_55.
     */
    public static final int ATTRS_55_INDEX_0;
    public static final int ATTRS_75_INDEX_21;
    public static final int ATTRS_130_INDEX_24;
    public static final int ATTRS_133_INDEX_32;
    public static final int ATTRS_20_INDEX_22;
    public static final int ATTRS_34_INDEX_2;
    public static final int ATTRS_55_INDEX_1;
    public static final int ATTRS_87_INDEX_0;
    /**
     * ATTRS_118 starts with the same five ids as ATTRS_24, so ATTRS_118_INDEX_2 reads 16843840
     * just as position 2 of ATTRS_24 does. From position 5 the two sets diverge, and
     * ATTRS_118_INDEX_6 reads 2130969764.
     */
    public static final int ATTRS_118_INDEX_2;
    public static final int ATTRS_130_INDEX_25;
    public static final int ATTRS_133_INDEX_33;
    public static final int ATTRS_20_INDEX_23;
    /**
     * ATTRS_28_INDEX_0 reads 2130968761, the first of eleven consecutive ids running to
     * 2130968771.
     */
    public static final int ATTRS_28_INDEX_0;
    public static final int ATTRS_55_INDEX_2;
    /**
     * ATTRS_76 has four entries. INDEX_0 to INDEX_3 read 16842766, 2130968827, 2130969761 and
     * 2130969833.
     */
    public static final int ATTRS_76_INDEX_0;
    public static final int ATTRS_87_INDEX_1;
    public static final int ATTRS_118_INDEX_3;
    public static final int ATTRS_130_INDEX_26;
    public static final int ATTRS_133_INDEX_34;
    public static final int ATTRS_20_INDEX_24;
    public static final int ATTRS_35_INDEX_0;
    public static final int ATTRS_76_INDEX_1;
    public static final int ATTRS_87_INDEX_2;
    public static final int ATTRS_118_INDEX_4;
    public static final int ATTRS_133_INDEX_35;
    public static final int ATTRS_20_INDEX_25;
    public static final int ATTRS_35_INDEX_1;
    public static final int ATTRS_76_INDEX_2;
    public static final int ATTRS_118_INDEX_5;
    /**
     * ATTRS_131_INDEX_0 reads 16842901. Because 16842905 is not listed, INDEX_4 reads 16842906.
     * INDEX_12 reads 2130969204 and INDEX_14 reads 2130969940.
     */
    public static final int ATTRS_131_INDEX_0;
    public static final int ATTRS_133_INDEX_36;
    public static final int ATTRS_20_INDEX_26;
    public static final int ATTRS_30_INDEX_0;
    public static final int ATTRS_35_INDEX_2;
    public static final int ATTRS_76_INDEX_3;
    public static final int ATTRS_118_INDEX_6;
    public static final int ATTRS_131_INDEX_1;
    public static final int ATTRS_133_INDEX_37;
    public static final int ATTRS_30_INDEX_1;
    public static final int ATTRS_35_INDEX_3;
    /**
     * ATTRS_89 has five entries. INDEX_0 reads 2130969444 and INDEX_4 reads 2130970036.
     */
    public static final int ATTRS_89_INDEX_0;
    public static final int ATTRS_131_INDEX_2;
    public static final int ATTRS_133_INDEX_38;
    public static final int ATTRS_30_INDEX_3;
    public static final int ATTRS_35_INDEX_4;
    /**
     * ATTRS_77_INDEX_1 reads 2130968673. That id is at position 3 of ATTRS_24 and position 6 of
     * ATTRS_75, so the same id needs a different constant in each set.
     */
    public static final int ATTRS_77_INDEX_1;
    public static final int ATTRS_89_INDEX_1;
    public static final int ATTRS_131_INDEX_3;
    public static final int ATTRS_133_INDEX_39;
    /**
     * ATTRS_22_INDEX_0 reads 2130968621. Positions 3 to 9 of ATTRS_22 read the consecutive ids
     * 2130969149 to 2130969155, and INDEX_16 reads the last entry, 2130969727.
     */
    public static final int ATTRS_22_INDEX_0;
    public static final int ATTRS_30_INDEX_4;
    public static final int ATTRS_35_INDEX_5;
    public static final int ATTRS_77_INDEX_2;
    public static final int ATTRS_89_INDEX_2;
    public static final int ATTRS_131_INDEX_4;
    public static final int ATTRS_133_INDEX_40;
    public static final int ATTRS_22_INDEX_1;
    public static final int ATTRS_30_INDEX_5;
    public static final int ATTRS_35_INDEX_6;
    /**
     * ATTRS_61_INDEX_3 to INDEX_5 read 2130969637, 2130969639 and 2130969640. The same three ids
     * are at positions 17–19 of ATTRS_24 and 13–15 of ATTRS_22.
     */
    public static final int ATTRS_61_INDEX_3;
    public static final int ATTRS_77_INDEX_3;
    public static final int ATTRS_89_INDEX_3;
    /**
     * ATTRS_121 has ten entries. INDEX_0 reads 16843039 and INDEX_9 reads 2130969772.
     */
    public static final int ATTRS_121_INDEX_0;
    public static final int ATTRS_131_INDEX_5;
    public static final int ATTRS_133_INDEX_41;
    /**
     * ATTRS_11_INDEX_0 reads 16842964, and INDEX_8 reads 2130969874, the last of nine entries.
     */
    public static final int ATTRS_11_INDEX_0;
    public static final int ATTRS_22_INDEX_2;
    public static final int ATTRS_30_INDEX_6;
    public static final int ATTRS_35_INDEX_7;
    public static final int ATTRS_61_INDEX_4;
    public static final int ATTRS_77_INDEX_4;
    public static final int ATTRS_89_INDEX_4;
    public static final int ATTRS_121_INDEX_1;
    public static final int ATTRS_131_INDEX_6;
    public static final int ATTRS_133_INDEX_42;
    public static final int ATTRS_11_INDEX_1;
    public static final int ATTRS_22_INDEX_3;
    public static final int ATTRS_30_INDEX_7;
    public static final int ATTRS_35_INDEX_8;
    public static final int ATTRS_61_INDEX_5;
    public static final int ATTRS_77_INDEX_5;
    public static final int ATTRS_121_INDEX_2;
    public static final int ATTRS_131_INDEX_7;
    public static final int ATTRS_133_INDEX_43;
    public static final int ATTRS_11_INDEX_2;
    public static final int ATTRS_22_INDEX_4;
    public static final int ATTRS_30_INDEX_8;
    public static final int ATTRS_35_INDEX_9;
    public static final int ATTRS_77_INDEX_7;
    public static final int ATTRS_121_INDEX_3;
    public static final int ATTRS_131_INDEX_8;
    public static final int ATTRS_133_INDEX_44;
    public static final int ATTRS_11_INDEX_3;
    public static final int ATTRS_22_INDEX_5;
    public static final int ATTRS_30_INDEX_9;
    public static final int ATTRS_35_INDEX_10;
    public static final int ATTRS_77_INDEX_8;
    public static final int ATTRS_121_INDEX_4;
    public static final int ATTRS_131_INDEX_9;
    public static final int ATTRS_133_INDEX_45;
    public static final int ATTRS_11_INDEX_4;
    public static final int ATTRS_22_INDEX_6;
    public static final int ATTRS_30_INDEX_10;
    public static final int ATTRS_35_INDEX_11;
    public static final int ATTRS_77_INDEX_9;
    public static final int ATTRS_121_INDEX_5;
    public static final int ATTRS_131_INDEX_10;
    public static final int ATTRS_133_INDEX_46;
    public static final int ATTRS_11_INDEX_5;
    public static final int ATTRS_22_INDEX_7;
    public static final int ATTRS_30_INDEX_11;
    public static final int ATTRS_35_INDEX_12;
    public static final int ATTRS_77_INDEX_10;
    public static final int ATTRS_121_INDEX_6;
    public static final int ATTRS_131_INDEX_12;
    public static final int ATTRS_133_INDEX_47;
    public static final int ATTRS_11_INDEX_6;
    public static final int ATTRS_22_INDEX_8;
    public static final int ATTRS_30_INDEX_12;
    public static final int ATTRS_35_INDEX_13;
    public static final int ATTRS_121_INDEX_7;
    public static final int ATTRS_131_INDEX_14;
    public static final int ATTRS_133_INDEX_48;
    public static final int ATTRS_11_INDEX_7;
    public static final int ATTRS_22_INDEX_9;
    public static final int ATTRS_30_INDEX_13;
    public static final int ATTRS_35_INDEX_14;
    public static final int ATTRS_78_INDEX_0;
    public static final int ATTRS_121_INDEX_8;
    public static final int ATTRS_133_INDEX_49;
    public static final int ATTRS_11_INDEX_8;
    public static final int ATTRS_22_INDEX_10;
    public static final int ATTRS_30_INDEX_14;
    public static final int ATTRS_35_INDEX_15;
    public static final int ATTRS_78_INDEX_1;
    public static final int ATTRS_121_INDEX_9;
    /**
     * ATTRS_132 holds one entry, 2130969990, so ATTRS_132_INDEX_0 is its only valid position.
     */
    public static final int ATTRS_132_INDEX_0;
    public static final int ATTRS_133_INDEX_50;
    public static final int ATTRS_22_INDEX_11;
    public static final int ATTRS_30_INDEX_15;
    public static final int ATTRS_35_INDEX_16;
    public static final int ATTRS_78_INDEX_2;
    public static final int ATTRS_133_INDEX_51;
    public static final int ATTRS_22_INDEX_12;
    public static final int ATTRS_30_INDEX_16;
    public static final int ATTRS_35_INDEX_17;
    public static final int ATTRS_78_INDEX_3;
    /**
     * ATTRS_133_INDEX_0 reads 16842766. This field is declared apart from INDEX_1 to INDEX_4, but
     * declaration order has no effect because each constant is read by its name.
     */
    public static final int ATTRS_133_INDEX_0;
    public static final int ATTRS_133_INDEX_52;
    /**
     * ATTRS_13 is {2130969416, 2130969417, 2130969418}, so INDEX_0 to INDEX_2 read consecutive
     * ids.
     */
    public static final int ATTRS_13_INDEX_0;
    public static final int ATTRS_22_INDEX_13;
    public static final int ATTRS_30_INDEX_17;
    public static final int ATTRS_35_INDEX_18;
    public static final int ATTRS_78_INDEX_4;
    public static final int ATTRS_133_INDEX_1;
    public static final int ATTRS_133_INDEX_53;
    public static final int ATTRS_13_INDEX_1;
    public static final int ATTRS_22_INDEX_14;
    public static final int ATTRS_30_INDEX_18;
    public static final int ATTRS_35_INDEX_19;
    public static final int ATTRS_78_INDEX_5;
    public static final int ATTRS_133_INDEX_2;
    public static final int ATTRS_133_INDEX_54;
    public static final int ATTRS_13_INDEX_2;
    public static final int ATTRS_22_INDEX_15;
    public static final int ATTRS_30_INDEX_19;
    public static final int ATTRS_35_INDEX_20;
    public static final int ATTRS_78_INDEX_6;
    public static final int ATTRS_133_INDEX_3;
    public static final int ATTRS_133_INDEX_55;
    public static final int ATTRS_22_INDEX_16;
    public static final int ATTRS_30_INDEX_20;
    public static final int ATTRS_35_INDEX_21;
    public static final int ATTRS_78_INDEX_7;
    public static final int ATTRS_133_INDEX_4;
    public static final int ATTRS_133_INDEX_56;
    /**
     * Each set is a public final int array. Final fixes only the reference: any code that reads
     * the field can still overwrite an entry, and every user of that array then sees the new
     * value. The number in ATTRS_n is only a label and does not give the array's length.
     */
    public static final int[] ATTRS_1;
    public static final int[] ATTRS_2;
    public static final int[] ATTRS_3;
    /**
     * ATTRS_4 is built as a zero-length array. It has no valid position, so any indexed read
     * throws ArrayIndexOutOfBoundsException, while a loop over it does nothing.
     */
    public static final int[] ATTRS_4;
    public static final int[] ATTRS_5;
    public static final int[] ATTRS_6;
    public static final int[] ATTRS_7;
    public static final int[] ATTRS_8;
    public static final int[] ATTRS_9;
    public static final int[] ATTRS_10;
    public static final int[] ATTRS_11;
    public static final int[] ATTRS_12;
    public static final int[] ATTRS_13;
    /**
     * Like ATTRS_4, ATTRS_14 is built with length zero, but it is a separate array object.
     */
    public static final int[] ATTRS_14;
    public static final int[] ATTRS_15;
    public static final int[] ATTRS_16;
    public static final int[] ATTRS_17;
    public static final int[] ATTRS_18;
    public static final int[] ATTRS_19;
    public static final int[] ATTRS_20;
    public static final int[] ATTRS_21;
    public static final int[] ATTRS_22;
    public static final int[] ATTRS_23;
    public static final int[] ATTRS_24;
    public static final int[] ATTRS_25;
    public static final int[] ATTRS_26;
    public static final int[] ATTRS_27;
    public static final int[] ATTRS_28;
    public static final int[] ATTRS_29;
    public static final int[] ATTRS_30;
    public static final int[] ATTRS_31;
    public static final int[] ATTRS_32;
    public static final int[] ATTRS_33;
    public static final int[] ATTRS_34;
    public static final int[] ATTRS_35;
    public static final int[] ATTRS_36;
    public static final int[] ATTRS_37;
    public static final int[] ATTRS_38;
    public static final int[] ATTRS_39;
    public static final int[] ATTRS_40;
    public static final int[] ATTRS_41;
    public static final int[] ATTRS_42;
    public static final int[] ATTRS_43;
    public static final int[] ATTRS_44;
    public static final int[] ATTRS_45;
    public static final int[] ATTRS_46;
    public static final int[] ATTRS_47;
    public static final int[] ATTRS_48;
    public static final int[] ATTRS_49;
    public static final int[] ATTRS_50;
    public static final int[] ATTRS_51;
    public static final int[] ATTRS_52;
    public static final int[] ATTRS_53;
    public static final int[] ATTRS_54;
    public static final int[] ATTRS_55;
    public static final int[] ATTRS_56;
    public static final int[] ATTRS_57;
    public static final int[] ATTRS_58;
    public static final int[] ATTRS_59;
    public static final int[] ATTRS_60;
    public static final int[] ATTRS_61;
    public static final int[] ATTRS_62;
    public static final int[] ATTRS_63;
    public static final int[] ATTRS_64;
    public static final int[] ATTRS_65;
    public static final int[] ATTRS_66;
    public static final int[] ATTRS_67;
    public static final int[] ATTRS_68;
    public static final int[] ATTRS_69;
    public static final int[] ATTRS_70;
    public static final int[] ATTRS_71;
    public static final int[] ATTRS_72;
    public static final int[] ATTRS_73;
    public static final int[] ATTRS_74;
    public static final int[] ATTRS_75;
    public static final int[] ATTRS_76;
    public static final int[] ATTRS_77;
    public static final int[] ATTRS_78;
    public static final int[] ATTRS_79;
    public static final int[] ATTRS_80;
    public static final int[] ATTRS_81;
    public static final int[] ATTRS_82;
    public static final int[] ATTRS_83;
    public static final int[] ATTRS_84;
    public static final int[] ATTRS_85;
    public static final int[] ATTRS_86;
    public static final int[] ATTRS_87;
    public static final int[] ATTRS_88;
    public static final int[] ATTRS_89;
    public static final int[] ATTRS_90;
    public static final int[] ATTRS_91;
    public static final int[] ATTRS_92;
    public static final int[] ATTRS_93;
    public static final int[] ATTRS_94;
    public static final int[] ATTRS_95;
    public static final int[] ATTRS_96;
    public static final int[] ATTRS_97;
    public static final int[] ATTRS_98;
    public static final int[] ATTRS_99;
    public static final int[] ATTRS_100;
    public static final int[] ATTRS_101;
    public static final int[] ATTRS_102;
    public static final int[] ATTRS_103;
    public static final int[] ATTRS_104;
    public static final int[] ATTRS_105;
    public static final int[] ATTRS_106;
    public static final int[] ATTRS_107;
    public static final int[] ATTRS_108;
    public static final int[] ATTRS_109;
    public static final int[] ATTRS_110;
    public static final int[] ATTRS_111;
    public static final int[] ATTRS_112;
    public static final int[] ATTRS_113;
    public static final int[] ATTRS_114;
    public static final int[] ATTRS_115;
    public static final int[] ATTRS_116;
    public static final int[] ATTRS_117;
    public static final int[] ATTRS_118;
    public static final int[] ATTRS_119;
    public static final int[] ATTRS_120;
    public static final int[] ATTRS_121;
    public static final int[] ATTRS_122;
    public static final int[] ATTRS_123;
    public static final int[] ATTRS_124;
    public static final int[] ATTRS_125;
    public static final int[] ATTRS_126;
    public static final int[] ATTRS_127;
    public static final int[] ATTRS_128;
    public static final int[] ATTRS_129;
    public static final int[] ATTRS_130;
    public static final int[] ATTRS_131;
    public static final int[] ATTRS_132;
    public static final int[] ATTRS_133;
    public static final int[] ATTRS_134;
    public static final int[] ATTRS_135;
    public static final int[] ATTRS_136;
    public static final int[] ATTRS_137;
    public static final int[] ATTRS_138;
    public static final int[] ATTRS_139;
    public static final int[] ATTRS_140;
    public static final int[] ATTRS_141;
    public static final int[] ATTRS_142;
    public static final int[] ATTRS_143;

    static {
        // The index assignments come first and the array creations after. No assignment reads
        // another field, so moving a line inside the block changes no value. A missing or second
        // assignment to any of these final fields is a compile error.
        ATTRS_30_INDEX_21 = 21;
        ATTRS_35_INDEX_22 = 22;
        ATTRS_74_INDEX_0 = 0;
        ATTRS_78_INDEX_8 = 8;
        ATTRS_133_INDEX_5 = 5;
        ATTRS_133_INDEX_57 = 57;
        ATTRS_30_INDEX_22 = 22;
        ATTRS_35_INDEX_23 = 23;
        ATTRS_74_INDEX_1 = 1;
        ATTRS_78_INDEX_9 = 9;
        ATTRS_133_INDEX_6 = 6;
        ATTRS_133_INDEX_58 = 58;
        ATTRS_24_INDEX_0 = 0;
        ATTRS_30_INDEX_23 = 23;
        ATTRS_74_INDEX_2 = 2;
        ATTRS_133_INDEX_7 = 7;
        ATTRS_133_INDEX_59 = 59;
        ATTRS_24_INDEX_1 = 1;
        ATTRS_30_INDEX_24 = 24;
        ATTRS_36_INDEX_0 = 0;
        ATTRS_74_INDEX_3 = 3;
        ATTRS_130_INDEX_0 = 0;
        ATTRS_133_INDEX_8 = 8;
        ATTRS_133_INDEX_60 = 60;
        ATTRS_24_INDEX_2 = 2;
        ATTRS_30_INDEX_25 = 25;
        ATTRS_36_INDEX_1 = 1;
        ATTRS_74_INDEX_4 = 4;
        ATTRS_80_INDEX_0 = 0;
        ATTRS_130_INDEX_1 = 1;
        ATTRS_133_INDEX_9 = 9;
        ATTRS_133_INDEX_61 = 61;
        ATTRS_24_INDEX_3 = 3;
        ATTRS_30_INDEX_26 = 26;
        ATTRS_74_INDEX_5 = 5;
        ATTRS_80_INDEX_1 = 1;
        ATTRS_108_INDEX_0 = 0;
        ATTRS_130_INDEX_2 = 2;
        ATTRS_133_INDEX_10 = 10;
        ATTRS_133_INDEX_64 = 64;
        ATTRS_20_INDEX_0 = 0;
        ATTRS_24_INDEX_4 = 4;
        ATTRS_30_INDEX_27 = 27;
        ATTRS_74_INDEX_6 = 6;
        ATTRS_80_INDEX_2 = 2;
        ATTRS_130_INDEX_3 = 3;
        ATTRS_133_INDEX_11 = 11;
        ATTRS_133_INDEX_65 = 65;
        ATTRS_20_INDEX_1 = 1;
        ATTRS_24_INDEX_5 = 5;
        ATTRS_30_INDEX_28 = 28;
        ATTRS_80_INDEX_3 = 3;
        ATTRS_130_INDEX_4 = 4;
        ATTRS_133_INDEX_12 = 12;
        ATTRS_133_INDEX_66 = 66;
        ATTRS_20_INDEX_2 = 2;
        ATTRS_24_INDEX_6 = 6;
        ATTRS_30_INDEX_29 = 29;
        ATTRS_75_INDEX_0 = 0;
        ATTRS_80_INDEX_4 = 4;
        ATTRS_130_INDEX_5 = 5;
        ATTRS_133_INDEX_13 = 13;
        ATTRS_133_INDEX_67 = 67;
        ATTRS_20_INDEX_3 = 3;
        ATTRS_24_INDEX_7 = 7;
        ATTRS_30_INDEX_30 = 30;
        ATTRS_75_INDEX_1 = 1;
        ATTRS_80_INDEX_6 = 6;
        ATTRS_111_INDEX_0 = 0;
        ATTRS_130_INDEX_6 = 6;
        ATTRS_133_INDEX_14 = 14;
        ATTRS_133_INDEX_68 = 68;
        ATTRS_20_INDEX_4 = 4;
        ATTRS_24_INDEX_8 = 8;
        ATTRS_30_INDEX_31 = 31;
        ATTRS_75_INDEX_2 = 2;
        ATTRS_80_INDEX_7 = 7;
        ATTRS_130_INDEX_7 = 7;
        ATTRS_133_INDEX_15 = 15;
        ATTRS_133_INDEX_69 = 69;
        ATTRS_20_INDEX_5 = 5;
        ATTRS_24_INDEX_9 = 9;
        ATTRS_30_INDEX_32 = 32;
        ATTRS_75_INDEX_3 = 3;
        ATTRS_80_INDEX_8 = 8;
        ATTRS_130_INDEX_8 = 8;
        ATTRS_133_INDEX_16 = 16;
        ATTRS_133_INDEX_70 = 70;
        ATTRS_20_INDEX_6 = 6;
        ATTRS_24_INDEX_10 = 10;
        ATTRS_30_INDEX_33 = 33;
        ATTRS_75_INDEX_4 = 4;
        ATTRS_80_INDEX_9 = 9;
        ATTRS_113_INDEX_0 = 0;
        ATTRS_130_INDEX_9 = 9;
        ATTRS_133_INDEX_17 = 17;
        ATTRS_133_INDEX_71 = 71;
        ATTRS_20_INDEX_7 = 7;
        ATTRS_24_INDEX_11 = 11;
        ATTRS_30_INDEX_34 = 34;
        ATTRS_75_INDEX_5 = 5;
        ATTRS_80_INDEX_10 = 10;
        ATTRS_130_INDEX_10 = 10;
        ATTRS_133_INDEX_18 = 18;
        ATTRS_133_INDEX_72 = 72;
        ATTRS_20_INDEX_8 = 8;
        ATTRS_24_INDEX_12 = 12;
        ATTRS_30_INDEX_35 = 35;
        ATTRS_75_INDEX_6 = 6;
        ATTRS_130_INDEX_11 = 11;
        ATTRS_133_INDEX_19 = 19;
        ATTRS_133_INDEX_73 = 73;
        ATTRS_20_INDEX_9 = 9;
        ATTRS_24_INDEX_13 = 13;
        ATTRS_30_INDEX_36 = 36;
        ATTRS_75_INDEX_7 = 7;
        ATTRS_130_INDEX_12 = 12;
        ATTRS_133_INDEX_20 = 20;
        ATTRS_20_INDEX_10 = 10;
        ATTRS_24_INDEX_14 = 14;
        ATTRS_30_INDEX_37 = 37;
        ATTRS_75_INDEX_8 = 8;
        ATTRS_116_INDEX_0 = 0;
        ATTRS_130_INDEX_13 = 13;
        ATTRS_133_INDEX_21 = 21;
        ATTRS_134_INDEX_0 = 0;
        ATTRS_20_INDEX_11 = 11;
        ATTRS_24_INDEX_15 = 15;
        ATTRS_30_INDEX_39 = 39;
        ATTRS_75_INDEX_9 = 9;
        ATTRS_83_INDEX_0 = 0;
        ATTRS_116_INDEX_1 = 1;
        ATTRS_130_INDEX_14 = 14;
        ATTRS_133_INDEX_22 = 22;
        ATTRS_134_INDEX_1 = 1;
        ATTRS_20_INDEX_12 = 12;
        ATTRS_24_INDEX_16 = 16;
        ATTRS_30_INDEX_40 = 40;
        ATTRS_49_INDEX_0 = 0;
        ATTRS_75_INDEX_10 = 10;
        ATTRS_83_INDEX_1 = 1;
        ATTRS_116_INDEX_2 = 2;
        ATTRS_130_INDEX_15 = 15;
        ATTRS_133_INDEX_23 = 23;
        ATTRS_134_INDEX_2 = 2;
        ATTRS_20_INDEX_13 = 13;
        ATTRS_24_INDEX_17 = 17;
        ATTRS_30_INDEX_41 = 41;
        ATTRS_49_INDEX_1 = 1;
        ATTRS_75_INDEX_11 = 11;
        ATTRS_116_INDEX_3 = 3;
        ATTRS_130_INDEX_16 = 16;
        ATTRS_133_INDEX_24 = 24;
        ATTRS_20_INDEX_14 = 14;
        ATTRS_24_INDEX_18 = 18;
        ATTRS_75_INDEX_12 = 12;
        ATTRS_84_INDEX_0 = 0;
        ATTRS_116_INDEX_4 = 4;
        ATTRS_130_INDEX_17 = 17;
        ATTRS_133_INDEX_25 = 25;
        ATTRS_20_INDEX_15 = 15;
        ATTRS_24_INDEX_19 = 19;
        ATTRS_75_INDEX_13 = 13;
        ATTRS_84_INDEX_1 = 1;
        ATTRS_116_INDEX_5 = 5;
        ATTRS_130_INDEX_18 = 18;
        ATTRS_133_INDEX_26 = 26;
        ATTRS_20_INDEX_16 = 16;
        ATTRS_24_INDEX_20 = 20;
        ATTRS_51_INDEX_0 = 0;
        ATTRS_75_INDEX_14 = 14;
        ATTRS_116_INDEX_6 = 6;
        ATTRS_130_INDEX_19 = 19;
        ATTRS_133_INDEX_27 = 27;
        ATTRS_20_INDEX_17 = 17;
        ATTRS_24_INDEX_21 = 21;
        ATTRS_33_INDEX_0 = 0;
        ATTRS_75_INDEX_15 = 15;
        ATTRS_116_INDEX_7 = 7;
        ATTRS_130_INDEX_20 = 20;
        ATTRS_133_INDEX_28 = 28;
        ATTRS_20_INDEX_18 = 18;
        ATTRS_24_INDEX_23 = 23;
        ATTRS_33_INDEX_1 = 1;
        ATTRS_75_INDEX_16 = 16;
        ATTRS_86_INDEX_0 = 0;
        ATTRS_116_INDEX_8 = 8;
        ATTRS_130_INDEX_21 = 21;
        ATTRS_133_INDEX_29 = 29;
        ATTRS_20_INDEX_19 = 19;
        ATTRS_75_INDEX_19 = 19;
        ATTRS_86_INDEX_1 = 1;
        ATTRS_116_INDEX_9 = 9;
        ATTRS_130_INDEX_22 = 22;
        ATTRS_133_INDEX_30 = 30;
        ATTRS_20_INDEX_20 = 20;
        ATTRS_34_INDEX_0 = 0;
        ATTRS_75_INDEX_20 = 20;
        ATTRS_86_INDEX_2 = 2;
        ATTRS_130_INDEX_23 = 23;
        ATTRS_133_INDEX_31 = 31;
        ATTRS_20_INDEX_21 = 21;
        ATTRS_34_INDEX_1 = 1;
        ATTRS_55_INDEX_0 = 0;
        ATTRS_75_INDEX_21 = 21;
        ATTRS_130_INDEX_24 = 24;
        ATTRS_133_INDEX_32 = 32;
        ATTRS_20_INDEX_22 = 22;
        ATTRS_34_INDEX_2 = 2;
        ATTRS_55_INDEX_1 = 1;
        ATTRS_87_INDEX_0 = 0;
        ATTRS_118_INDEX_2 = 2;
        ATTRS_130_INDEX_25 = 25;
        ATTRS_133_INDEX_33 = 33;
        ATTRS_20_INDEX_23 = 23;
        ATTRS_28_INDEX_0 = 0;
        ATTRS_55_INDEX_2 = 2;
        ATTRS_76_INDEX_0 = 0;
        ATTRS_87_INDEX_1 = 1;
        ATTRS_118_INDEX_3 = 3;
        ATTRS_130_INDEX_26 = 26;
        ATTRS_133_INDEX_34 = 34;
        ATTRS_20_INDEX_24 = 24;
        ATTRS_35_INDEX_0 = 0;
        ATTRS_76_INDEX_1 = 1;
        ATTRS_87_INDEX_2 = 2;
        ATTRS_118_INDEX_4 = 4;
        ATTRS_133_INDEX_35 = 35;
        ATTRS_20_INDEX_25 = 25;
        ATTRS_35_INDEX_1 = 1;
        ATTRS_76_INDEX_2 = 2;
        ATTRS_118_INDEX_5 = 5;
        ATTRS_131_INDEX_0 = 0;
        ATTRS_133_INDEX_36 = 36;
        ATTRS_20_INDEX_26 = 26;
        ATTRS_30_INDEX_0 = 0;
        ATTRS_35_INDEX_2 = 2;
        ATTRS_76_INDEX_3 = 3;
        ATTRS_118_INDEX_6 = 6;
        ATTRS_131_INDEX_1 = 1;
        ATTRS_133_INDEX_37 = 37;
        ATTRS_30_INDEX_1 = 1;
        ATTRS_35_INDEX_3 = 3;
        ATTRS_89_INDEX_0 = 0;
        ATTRS_131_INDEX_2 = 2;
        ATTRS_133_INDEX_38 = 38;
        ATTRS_30_INDEX_3 = 3;
        ATTRS_35_INDEX_4 = 4;
        ATTRS_77_INDEX_1 = 1;
        ATTRS_89_INDEX_1 = 1;
        ATTRS_131_INDEX_3 = 3;
        ATTRS_133_INDEX_39 = 39;
        ATTRS_22_INDEX_0 = 0;
        ATTRS_30_INDEX_4 = 4;
        ATTRS_35_INDEX_5 = 5;
        ATTRS_77_INDEX_2 = 2;
        ATTRS_89_INDEX_2 = 2;
        ATTRS_131_INDEX_4 = 4;
        ATTRS_133_INDEX_40 = 40;
        ATTRS_22_INDEX_1 = 1;
        ATTRS_30_INDEX_5 = 5;
        ATTRS_35_INDEX_6 = 6;
        ATTRS_61_INDEX_3 = 3;
        ATTRS_77_INDEX_3 = 3;
        ATTRS_89_INDEX_3 = 3;
        ATTRS_121_INDEX_0 = 0;
        ATTRS_131_INDEX_5 = 5;
        ATTRS_133_INDEX_41 = 41;
        ATTRS_11_INDEX_0 = 0;
        ATTRS_22_INDEX_2 = 2;
        ATTRS_30_INDEX_6 = 6;
        ATTRS_35_INDEX_7 = 7;
        ATTRS_61_INDEX_4 = 4;
        ATTRS_77_INDEX_4 = 4;
        ATTRS_89_INDEX_4 = 4;
        ATTRS_121_INDEX_1 = 1;
        ATTRS_131_INDEX_6 = 6;
        ATTRS_133_INDEX_42 = 42;
        ATTRS_11_INDEX_1 = 1;
        ATTRS_22_INDEX_3 = 3;
        ATTRS_30_INDEX_7 = 7;
        ATTRS_35_INDEX_8 = 8;
        ATTRS_61_INDEX_5 = 5;
        ATTRS_77_INDEX_5 = 5;
        ATTRS_121_INDEX_2 = 2;
        ATTRS_131_INDEX_7 = 7;
        ATTRS_133_INDEX_43 = 43;
        ATTRS_11_INDEX_2 = 2;
        ATTRS_22_INDEX_4 = 4;
        ATTRS_30_INDEX_8 = 8;
        ATTRS_35_INDEX_9 = 9;
        ATTRS_77_INDEX_7 = 7;
        ATTRS_121_INDEX_3 = 3;
        ATTRS_131_INDEX_8 = 8;
        ATTRS_133_INDEX_44 = 44;
        ATTRS_11_INDEX_3 = 3;
        ATTRS_22_INDEX_5 = 5;
        ATTRS_30_INDEX_9 = 9;
        ATTRS_35_INDEX_10 = 10;
        ATTRS_77_INDEX_8 = 8;
        ATTRS_121_INDEX_4 = 4;
        ATTRS_131_INDEX_9 = 9;
        ATTRS_133_INDEX_45 = 45;
        ATTRS_11_INDEX_4 = 4;
        ATTRS_22_INDEX_6 = 6;
        ATTRS_30_INDEX_10 = 10;
        ATTRS_35_INDEX_11 = 11;
        ATTRS_77_INDEX_9 = 9;
        ATTRS_121_INDEX_5 = 5;
        ATTRS_131_INDEX_10 = 10;
        ATTRS_133_INDEX_46 = 46;
        ATTRS_11_INDEX_5 = 5;
        ATTRS_22_INDEX_7 = 7;
        ATTRS_30_INDEX_11 = 11;
        ATTRS_35_INDEX_12 = 12;
        ATTRS_77_INDEX_10 = 10;
        ATTRS_121_INDEX_6 = 6;
        ATTRS_131_INDEX_12 = 12;
        ATTRS_133_INDEX_47 = 47;
        ATTRS_11_INDEX_6 = 6;
        ATTRS_22_INDEX_8 = 8;
        ATTRS_30_INDEX_12 = 12;
        ATTRS_35_INDEX_13 = 13;
        ATTRS_121_INDEX_7 = 7;
        ATTRS_131_INDEX_14 = 14;
        ATTRS_133_INDEX_48 = 48;
        ATTRS_11_INDEX_7 = 7;
        ATTRS_22_INDEX_9 = 9;
        ATTRS_30_INDEX_13 = 13;
        ATTRS_35_INDEX_14 = 14;
        ATTRS_78_INDEX_0 = 0;
        ATTRS_121_INDEX_8 = 8;
        ATTRS_133_INDEX_49 = 49;
        ATTRS_11_INDEX_8 = 8;
        ATTRS_22_INDEX_10 = 10;
        ATTRS_30_INDEX_14 = 14;
        ATTRS_35_INDEX_15 = 15;
        ATTRS_78_INDEX_1 = 1;
        ATTRS_121_INDEX_9 = 9;
        ATTRS_132_INDEX_0 = 0;
        ATTRS_133_INDEX_50 = 50;
        ATTRS_22_INDEX_11 = 11;
        ATTRS_30_INDEX_15 = 15;
        ATTRS_35_INDEX_16 = 16;
        ATTRS_78_INDEX_2 = 2;
        ATTRS_133_INDEX_51 = 51;
        ATTRS_22_INDEX_12 = 12;
        ATTRS_30_INDEX_16 = 16;
        ATTRS_35_INDEX_17 = 17;
        ATTRS_78_INDEX_3 = 3;
        ATTRS_133_INDEX_0 = 0;
        ATTRS_133_INDEX_52 = 52;
        ATTRS_13_INDEX_0 = 0;
        ATTRS_22_INDEX_13 = 13;
        ATTRS_30_INDEX_17 = 17;
        ATTRS_35_INDEX_18 = 18;
        ATTRS_78_INDEX_4 = 4;
        ATTRS_133_INDEX_1 = 1;
        ATTRS_133_INDEX_53 = 53;
        ATTRS_13_INDEX_1 = 1;
        ATTRS_22_INDEX_14 = 14;
        ATTRS_30_INDEX_18 = 18;
        ATTRS_35_INDEX_19 = 19;
        ATTRS_78_INDEX_5 = 5;
        ATTRS_133_INDEX_2 = 2;
        ATTRS_133_INDEX_54 = 54;
        ATTRS_13_INDEX_2 = 2;
        ATTRS_22_INDEX_15 = 15;
        ATTRS_30_INDEX_19 = 19;
        ATTRS_35_INDEX_20 = 20;
        ATTRS_78_INDEX_6 = 6;
        ATTRS_133_INDEX_3 = 3;
        ATTRS_133_INDEX_55 = 55;
        ATTRS_22_INDEX_16 = 16;
        ATTRS_30_INDEX_20 = 20;
        ATTRS_35_INDEX_21 = 21;
        ATTRS_78_INDEX_7 = 7;
        ATTRS_133_INDEX_4 = 4;
        ATTRS_133_INDEX_56 = 56;
        // ATTRS_1 has 29 entries in ascending order. An id added in order would shift every larger
        // id up one position. Its ids 2130968966 to 2130968971 sit at positions 3 to 8 here but at
        // positions 5 to 10 of ATTRS_135.
        ATTRS_1 = new int[]{2130968664, 2130968671, 2130968672, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
                2130968971, 2130969013, 2130969046, 2130969047, 2130969095, 2130969230, 2130969238, 2130969246,
                2130969247, 2130969251, 2130969273, 2130969299, 2130969443, 2130969613, 2130969681, 2130969703,
                2130969704, 2130969885, 2130969889, 2130970035, 2130970049};
        // ATTRS_2 holds the single id 16842931. The same id is position 0 of ATTRS_44, ATTRS_69
        // and ATTRS_102.
        ATTRS_2 = new int[]{16842931};
        ATTRS_3 = new int[]{16843071};
        // new int[0] makes an empty array, not null, so a caller can take its length (0) without a
        // null check.
        ATTRS_4 = new int[0];
        // ATTRS_5 has six entries. Its first two, 2130968664 and 2130968671, match positions 0 and
        // 1 of ATTRS_1, but its third, 2130968881, differs from ATTRS_1's third.
        ATTRS_5 = new int[]{2130968664, 2130968671, 2130968881, 2130969230, 2130969889, 2130970049};
        ATTRS_6 = new int[]{2130969128, 2130969280};
        ATTRS_7 = new int[]{16842994, 2130968744, 2130968747, 2130969432, 2130969433, 2130969608, 2130969812, 2130969830};
        // ATTRS_8 and ATTRS_124 list the same six ids in the same order but come from separate new
        // expressions. A write to one is not seen in the other, and comparing them with == gives
        // false.
        ATTRS_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_9 = new int[]{16842960, 16843161};
        ATTRS_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // ATTRS_11 spans two source lines but holds nine entries. The last, 2130969874, is
        // position 8 and matches ATTRS_11_INDEX_8.
        ATTRS_11 = new int[]{16842964, 16843919, 16844096, 2130969095, 2130969129, 2130969421, 2130969422, 2130969423,
                2130969874};
        ATTRS_12 = new int[]{2130969865, 2130969866, 2130969870, 2130969871};
        ATTRS_13 = new int[]{2130969416, 2130969417, 2130969418};
        // ATTRS_14 is another empty array, distinct from ATTRS_4, so the two compare unequal with
        // == although both have length 0.
        ATTRS_14 = new int[0];
        ATTRS_15 = new int[]{16843033, 2130969853, 2130970032, 2130970033};
        ATTRS_16 = new int[]{16843074, 2130970025, 2130970026, 2130970027};
        ATTRS_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_18 = new int[]{16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130969073, 2130969074,
                2130969075, 2130969076, 2130969078, 2130969079, 2130969080, 2130969081, 2130969099, 2130969165,
                2130969204, 2130969213, 2130969333, 2130969425, 2130969940, 2130969995};
        // ATTRS_19 starts with 16842839 and 16842926 before the run beginning at 2130968579. Any
        // position counted in this set must include those two leading entries.
        ATTRS_19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968654,
                2130968716, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968749, 2130968750,
                2130968826, 2130968837, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900,
                2130968901, 2130968926, 2130968928, 2130968950, 2130968981, 2130969037, 2130969042, 2130969043,
                2130969052, 2130969057, 2130969086, 2130969087, 2130969091, 2130969092, 2130969094, 2130969246,
                2130969265, 2130969428, 2130969429, 2130969430, 2130969431, 2130969434, 2130969435, 2130969436,
                2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969645, 2130969646,
                2130969647, 2130969680, 2130969682, 2130969713, 2130969715, 2130969716, 2130969717, 2130969751,
                2130969756, 2130969758, 2130969759, 2130969841, 2130969842, 2130969902, 2130969963, 2130969965,
                2130969966, 2130969967, 2130969969, 2130969970, 2130969971, 2130969972, 2130969983, 2130969984,
                2130970052, 2130970053, 2130970055, 2130970056, 2130970101, 2130970116, 2130970117, 2130970118,
                2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125};
        // ATTRS_20's 27 entries span four rows, the last holding three: 2130969624 at position 24,
        // then 2130970099 and 2130970100 at positions 25 and 26.
        ATTRS_20 = new int[]{2130968652, 2130968665, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681,
                2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
                2130968690, 2130968691, 2130969248, 2130969249, 2130969332, 2130969520, 2130969525, 2130969622,
                2130969624, 2130970099, 2130970100};
        ATTRS_21 = new int[]{16843065, 2130969235, 2130969274, 2130969279, 2130969552, 2130969798, 2130969800, 2130970065,
                2130970068, 2130970075};
        // ATTRS_22 has 17 entries. The second row ends at position 15 (2130969640), and the lone
        // last entry, 2130969727, is position 16.
        ATTRS_22 = new int[]{2130968621, 2130968673, 2130969095, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
                2130969154, 2130969155, 2130969239, 2130969546, 2130969612, 2130969637, 2130969639, 2130969640,
                2130969727};
        ATTRS_23 = new int[]{16843072, 2130968956, 2130969293, 2130969764, 2130969772};
        // ATTRS_24's three rows of eight give positions 0–7, 8–15 and 16–23. Row counting works
        // here, which makes ATTRS_24_INDEX_23 the last entry, 2130969797.
        ATTRS_24 = new int[]{16843039, 16843040, 16843840, 2130968673, 2130968702, 2130968703, 2130968704, 2130968705,
                2130968706, 2130968708, 2130968709, 2130968710, 2130968711, 2130969223, 2130969466, 2130969467,
                2130969468, 2130969637, 2130969639, 2130969640, 2130969644, 2130969764, 2130969772, 2130969797};
        ATTRS_25 = new int[]{2130968632};
        ATTRS_26 = new int[]{2130969712, 2130969795};
        ATTRS_27 = new int[]{16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759,
                2130968972, 2130968973, 2130968975, 2130968976, 2130968978};
        ATTRS_28 = new int[]{2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768,
                2130968769, 2130968770, 2130968771};
        ATTRS_29 = new int[]{16843016, 2130968823, 2130968824, 2130968825};
        // ATTRS_30's first row holds nine entries, not eight, so counting by rows of eight
        // misplaces positions. 2130968829 is position 7 and 2130968830 is position 8. The single
        // entry on the last row, 2130970000, is position 41.
        ATTRS_30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968829, 2130968830,
                2130968834, 2130968835, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844,
                2130968845, 2130968846, 2130968847, 2130968848, 2130968853, 2130968854, 2130968855, 2130968857,
                2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130969113,
                2130969236, 2130969252, 2130969257, 2130969732, 2130969764, 2130969772, 2130969807, 2130969985,
                2130970000};
        // ATTRS_31 holds 2130969761 and 2130969833 at positions 4 and 6, while ATTRS_76 holds them
        // at positions 2 and 3.
        ATTRS_31 = new int[]{2130968828, 2130968849, 2130968850, 2130968851, 2130969761, 2130969831, 2130969833};
        ATTRS_32 = new int[]{2130969275, 2130969277, 2130969278};
        ATTRS_33 = new int[]{2130968870, 2130968873};
        ATTRS_34 = new int[]{2130968871, 2130969497, 2130969762};
        // ATTRS_35's 24 entries end with 2130970035 to 2130970051 at positions 18 to 23.
        // 2130970035 is also position 27 of ATTRS_1.
        ATTRS_35 = new int[]{2130968885, 2130968886, 2130968887, 2130968979, 2130969131, 2130969132, 2130969133, 2130969134,
                2130969135, 2130969136, 2130969137, 2130969138, 2130969148, 2130969215, 2130969524, 2130969740,
                2130969742, 2130969875, 2130970035, 2130970037, 2130970038, 2130970045, 2130970048, 2130970051};
        ATTRS_36 = new int[]{2130969346, 2130969347};
        ATTRS_37 = new int[]{16843173, 16843551, 16844359, 2130968633, 2130969328};
        ATTRS_38 = new int[]{16843015, 2130968741, 2130968751, 2130968752};
        // ATTRS_39, ATTRS_40 and ATTRS_42 share long runs starting at 2130969348 but are not
        // identical. ATTRS_39 contains 2130969366 and 2130969389, while ATTRS_42 skips both, so
        // the same position reads different ids in each.
        ATTRS_39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641,
                2130968695, 2130968696, 2130968697, 2130968821, 2130968961, 2130968962, 2130969072, 2130969183,
                2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
                2130969192, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969199, 2130969200,
                2130969201, 2130969226, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
                2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
                2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
                2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
                2130969395, 2130969396, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
                2130969406, 2130969409, 2130969420, 2130969602, 2130969603, 2130969655, 2130969664, 2130969673,
                2130969707, 2130969708, 2130969709, 2130970078, 2130970080, 2130970082, 2130970106};
        // ATTRS_40's first row also has nine entries, so the first id of the second row, 16842998,
        // is position 9.
        ATTRS_40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968695, 2130968696, 2130968697,
                2130968821, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968958, 2130968961,
                2130968962, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198,
                2130969199, 2130969200, 2130969201, 2130969226, 2130969338, 2130969348, 2130969349, 2130969350,
                2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
                2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
                2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
                2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
                2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
                2130969391, 2130969392, 2130969393, 2130969395, 2130969396, 2130969400, 2130969401, 2130969402,
                2130969403, 2130969404, 2130969405, 2130969406, 2130969409, 2130969414, 2130969420};
        ATTRS_41 = new int[]{2130968964, 2130969669};
        // ATTRS_42 leaves 2130969366 out of the run at 2130969363..2130969367, so every later
        // entry sits one position earlier than it would with that id present.
        ATTRS_42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968638, 2130968641, 2130968695, 2130968696, 2130968697, 2130968821, 2130968957, 2130968961,
                2130968962, 2130969035, 2130969072, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
                2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
                2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969226, 2130969348, 2130969349,
                2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
                2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
                2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
                2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
                2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391,
                2130969392, 2130969393, 2130969395, 2130969396, 2130969400, 2130969401, 2130969402, 2130969403,
                2130969404, 2130969405, 2130969406, 2130969409, 2130969420, 2130969602, 2130969603, 2130969655,
                2130969664, 2130969673, 2130969709, 2130970080, 2130970082};
        ATTRS_43 = new int[]{2130969327, 2130969873};
        ATTRS_44 = new int[]{16842931, 2130969343, 2130969344, 2130969345, 2130969394, 2130969407, 2130969408};
        ATTRS_45 = new int[]{2130968651, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969014,
                2130969015, 2130969016, 2130969548};
        ATTRS_46 = new int[]{2130968648, 2130968649, 2130968692, 2130968893, 2130969077, 2130969222, 2130969840, 2130970006};
        // ATTRS_47 holds only 2130969095. That id is at position 12 of ATTRS_1, 3 of ATTRS_11, 2
        // of ATTRS_22, 9 of ATTRS_75 and 6 of ATTRS_121.
        ATTRS_47 = new int[]{2130969095};
        ATTRS_48 = new int[]{2130968884, 2130969095, 2130969139, 2130969140, 2130969236, 2130969807, 2130969822};
        ATTRS_49 = new int[]{2130968700, 2130968701};
        ATTRS_50 = new int[]{16842766, 2130968673, 2130968674, 2130968715, 2130969095, 2130969113, 2130969156, 2130969157,
                2130969236, 2130969250, 2130969522, 2130969698, 2130969732, 2130969764, 2130969772, 2130969807,
                2130970092};
        // ATTRS_51 is a one-entry array with the same value as ATTRS_49's position 0, but it is a
        // separate object.
        ATTRS_51 = new int[]{2130968700};
        ATTRS_52 = new int[]{2130969311, 2130969426};
        ATTRS_53 = new int[]{2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211};
        ATTRS_54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969203, 2130969212, 2130969213, 2130969214,
                2130970087};
        ATTRS_55 = new int[]{16843017, 16843264, 2130969217};
        // ATTRS_56 is {16842755, 16842960, 16842961}, and ATTRS_57 lacks the middle id. So
        // 16842961 is position 2 in ATTRS_56 but position 1 in ATTRS_57.
        ATTRS_56 = new int[]{16842755, 16842960, 16842961};
        ATTRS_57 = new int[]{16842755, 16842961};
        ATTRS_58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_59 = new int[]{16843173, 16844052};
        ATTRS_60 = new int[]{2130968636, 2130968712, 2130968734, 2130968980, 2130969002, 2130969266, 2130969267, 2130969268,
                2130969271, 2130969635, 2130969734, 2130969735, 2130969737, 2130970108};
        // ATTRS_61 matches ATTRS_24's positions 14–19 for its first six ids. It then has
        // 2130969642 where ATTRS_24 moves straight to 2130969644, which makes 2130969644 position
        // 7 here.
        ATTRS_61 = new int[]{2130969466, 2130969467, 2130969468, 2130969637, 2130969639, 2130969640, 2130969642, 2130969644};
        ATTRS_62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969006, 2130969219, 2130969602, 2130969604, 2130970078, 2130970080,
                2130970082};
        // ATTRS_63 and ATTRS_65 both have 21 entries and agree through position 15. At position
        // 16, ATTRS_63 reads 2130970110 and ATTRS_65 reads 2130970109, so their tails are offset
        // by one id.
        ATTRS_63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969006, 2130969219, 2130969602, 2130969604, 2130970080, 2130970082, 2130970110,
                2130970111, 2130970112, 2130970113, 2130970114};
        ATTRS_64 = new int[]{2130969006, 2130969072, 2130969219, 2130969325, 2130969604, 2130969655, 2130969657, 2130969659,
                2130969660, 2130969661, 2130969834, 2130970080};
        ATTRS_65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130969006, 2130969219, 2130969602, 2130969604, 2130970080, 2130970082, 2130970109,
                2130970110, 2130970111, 2130970112, 2130970113};
        ATTRS_66 = new int[]{2130969219, 2130969604, 2130969605, 2130969606, 2130969625, 2130969627, 2130969628, 2130970084,
                2130970085, 2130970086, 2130970103, 2130970104, 2130970105};
        // ATTRS_67 goes from 2130969381 to 2130969383 without 2130969382, so its run is one entry
        // shorter than ATTRS_40's over the same range.
        ATTRS_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968695, 2130968696, 2130968697, 2130968821, 2130968961, 2130968962, 2130969226, 2130969348,
                2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
                2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
                2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
                2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
                2130969381, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
                2130969390, 2130969391, 2130969392, 2130969393, 2130969395, 2130969396, 2130969400, 2130969401,
                2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969409, 2130969420, 2130969521,
                2130969527, 2130969551, 2130969555};
        ATTRS_68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969047, 2130969055, 2130969528, 2130969804};
        ATTRS_69 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_70 = new int[]{2130969272, 2130969276, 2130970074};
        ATTRS_71 = new int[]{16843436, 16843437};
        ATTRS_72 = new int[]{2130968666, 2130968667, 2130968668, 2130968669, 2130968673};
        ATTRS_73 = new int[]{2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474};
        // ATTRS_74's seven entries are the full range covered by ATTRS_74_INDEX_0 to INDEX_6. The
        // last four, 2130969826 to 2130969829, are consecutive.
        ATTRS_74 = new int[]{16843296, 16843916, 2130969085, 2130969826, 2130969827, 2130969828, 2130969829};
        // ATTRS_75's first row holds nine entries, so 2130969095 on the second row is position 9.
        // The last row's 2130970050 is position 21.
        ATTRS_75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968674, 2130968990,
                2130969095, 2130969251, 2130969253, 2130969254, 2130969255, 2130969258, 2130969259, 2130969732,
                2130969764, 2130969772, 2130969877, 2130969878, 2130970050};
        ATTRS_76 = new int[]{16842766, 2130968827, 2130969761, 2130969833};
        // ATTRS_77 has 11 entries. 2130969714 is position 7, and the final row's 2130970126 to
        // 2130970128 are positions 8 to 10.
        ATTRS_77 = new int[]{16843277, 2130968673, 2130969020, 2130969021, 2130969022, 2130969023, 2130969619, 2130969714,
                2130970126, 2130970127, 2130970128};
        // ATTRS_78's second row starts at position 8 with 2130969313, matching ATTRS_78_INDEX_8.
        ATTRS_78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969291, 2130969304, 2130969305, 2130969312,
                2130969313, 2130969318};
        ATTRS_79 = new int[]{16843237, 2130968756, 2130968829, 2130968831, 2130968832, 2130968833, 2130968834, 2130969732,
                2130969764, 2130969772, 2130969867, 2130969877, 2130969878};
        // ATTRS_80's last row holds 2130969117, 2130969124 and 2130970094 at positions 8, 9 and
        // 10, matching ATTRS_80_INDEX_8 to INDEX_10.
        ATTRS_80 = new int[]{16843015, 2130968741, 2130968743, 2130968745, 2130968746, 2130968751, 2130968820, 2130968836,
                2130969117, 2130969124, 2130970094};
        ATTRS_81 = new int[]{2130969868, 2130969869};
        ATTRS_82 = new int[]{2130969048, 2130969053, 2130969054, 2130969056, 2130969334};
        ATTRS_83 = new int[]{2130968751, 2130970094};
        // ATTRS_84 holds only the pair 2130969764 and 2130969772. These two ids are repeated, in
        // the same order, inside many larger sets.
        ATTRS_84 = new int[]{2130969764, 2130969772};
        ATTRS_85 = new int[]{2130970010, 2130970011, 2130970012, 2130970013, 2130970069, 2130970070, 2130970071};
        ATTRS_86 = new int[]{16843958, 16844159, 2130969425};
        // ATTRS_87 shares its last two entries with ATTRS_86 and starts with 16842804. That same
        // first id opens ATTRS_17, ATTRS_18, ATTRS_30, ATTRS_114, ATTRS_115 and ATTRS_136.
        ATTRS_87 = new int[]{16842804, 16844159, 2130969425};
        ATTRS_88 = new int[]{2130968673, 2130968872, 2130969326};
        ATTRS_89 = new int[]{2130969444, 2130969446, 2130969612, 2130969886, 2130970036};
        ATTRS_90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968635, 2130968965,
                2130969258, 2130969259, 2130969623, 2130969799, 2130970058};
        ATTRS_92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969697, 2130969879};
        ATTRS_93 = new int[]{2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561};
        ATTRS_94 = new int[]{2130968638, 2130968641, 2130969072, 2130969601, 2130969603, 2130969655, 2130969707, 2130969708,
                2130969709, 2130970080};
        ATTRS_95 = new int[]{2130969626, 2130969629};
        ATTRS_96 = new int[]{2130968645, 2130969003, 2130969338, 2130969562, 2130969602, 2130969809};
        ATTRS_97 = new int[]{2130969024, 2130969339};
        ATTRS_98 = new int[]{2130969937, 2130969938, 2130969939};
        ATTRS_99 = new int[]{16843093, 16843097, 16843173, 2130969465, 2130969764};
        ATTRS_100 = new int[]{2130968615, 2130968673, 2130969095, 2130969289, 2130969290, 2130969295, 2130969296, 2130969300,
                2130969301, 2130969302, 2130969315, 2130969316, 2130969317, 2130969318, 2130969331, 2130969545};
        ATTRS_101 = new int[]{2130969229, 2130969298, 2130969547, 2130969637, 2130969642, 2130969644, 2130969764, 2130969772};
        ATTRS_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968718, 2130969053, 2130969054, 2130969083,
                2130969095, 2130969229, 2130969290, 2130969292, 2130969294, 2130969295, 2130969296, 2130969297,
                2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969314, 2130969316, 2130969318, 2130969321, 2130969545, 2130969764, 2130969772, 2130969880,
                2130969881, 2130969882, 2130969883, 2130970059};
        ATTRS_103 = new int[]{2130968869, 2130969935};
        ATTRS_104 = new int[]{2130968653, 2130969069, 2130969070, 2130969071, 2130969424, 2130969517, 2130969526, 2130969607,
                2130969617, 2130969631, 2130969733, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852,
                2130970060, 2130970061, 2130970062};
        ATTRS_105 = new int[]{16843126, 16843465, 2130969634};
        ATTRS_106 = new int[]{2130969864};
        ATTRS_107 = new int[]{16842972, 16843551, 2130969382, 2130969602, 2130970106};
        // ATTRS_108 holds one id, 2130969497, the same value as ATTRS_34's position 1.
        ATTRS_108 = new int[]{2130969497};
        ATTRS_109 = new int[]{2130969553, 2130970098};
        ATTRS_110 = new int[]{2130969636, 2130969643};
        ATTRS_111 = new int[]{16842948, 16842987, 16842993, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
                2130969340, 2130969731, 2130969839, 2130969854};
        ATTRS_112 = new int[]{2130969283};
        ATTRS_113 = new int[]{2130968707};
        ATTRS_114 = new int[]{16842804, 16843087, 16843088, 2130968673, 2130969025, 2130969028, 2130969095, 2130969216,
                2130969237, 2130969612, 2130969877, 2130969878, 2130970034};
        ATTRS_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640,
                2130968655, 2130968663, 2130968673, 2130968874, 2130968955, 2130969027, 2130969224, 2130969229,
                2130969237, 2130969260, 2130969336, 2130969710, 2130969711, 2130969748, 2130969749, 2130969750,
                2130969884, 2130969893, 2130970093, 2130970107};
        // ATTRS_116 has ten entries from 2130968985 to 2130968995 with 2130968990 left out. That
        // gap is why INDEX_5 onward reads an id one higher than 2130968985 plus the position.
        ATTRS_116 = new int[]{2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968991, 2130968992, 2130968993,
                2130968994, 2130968995};
        ATTRS_117 = new int[]{2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969764,
                2130969772, 2130969877, 2130969878};
        // ATTRS_118 has eight entries. Position 5 is 2130968984, which makes 2130969764 position 6
        // and 2130969772 position 7.
        ATTRS_118 = new int[]{16843039, 16843040, 16843840, 2130968673, 2130968702, 2130968984, 2130969764, 2130969772};
        ATTRS_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969227, 2130969228, 2130969329, 2130969330,
                2130969554, 2130970007, 2130970008, 2130970009, 2130970014, 2130970015, 2130970016, 2130970020,
                2130970021, 2130970022, 2130970023, 2130970024, 2130970028, 2130970029, 2130970030, 2130970065,
                2130970066, 2130970067, 2130970072, 2130970073, 2130970074};
        ATTRS_120 = new int[]{2130969836, 2130969837, 2130969838};
        // ATTRS_121's second row has two entries, 2130969764 and 2130969772, at positions 8 and 9.
        ATTRS_121 = new int[]{16843039, 2130968613, 2130968642, 2130968670, 2130968673, 2130968674, 2130969095, 2130969518,
                2130969764, 2130969772};
        ATTRS_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969681};
        ATTRS_123 = new int[]{16842960, 2130968963};
        ATTRS_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // ATTRS_125 holds 16843161 alone. That id is also position 1 of ATTRS_9 and position 0 of
        // ATTRS_10.
        ATTRS_125 = new int[]{16843161};
        ATTRS_126 = new int[]{2130969029};
        ATTRS_127 = new int[]{16843044, 16843045, 16843074, 2130969811, 2130969847, 2130969898, 2130969899, 2130969903,
                2130970017, 2130970018, 2130970019, 2130970064, 2130970076, 2130970077};
        ATTRS_128 = new int[]{2130970094};
        ATTRS_129 = new int[]{16842754, 16842994, 16843087};
        // ATTRS_130 has 27 entries. Besides 2130969928, it also skips 2130969931, so its last
        // three entries, 2130969932 to 2130969934, are positions 24 to 26.
        ATTRS_130 = new int[]{2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913,
                2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921,
                2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969929, 2130969930,
                2130969932, 2130969933, 2130969934};
        // ATTRS_131's first row holds nine entries. 16843108 opens the second row at position 9,
        // and 2130969995 is the last entry, position 15.
        ATTRS_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969204, 2130969213, 2130969940, 2130969995};
        ATTRS_132 = new int[]{2130969990};
        // In ATTRS_133, the first row holds nine entries and each later row holds eight. So row k
        // (counting from 1) starts at position 9 + 8(k−1): row 8, for example, starts at 65 with
        // 2130969858. The lone last entry, 2130969892, is position 73.
        ATTRS_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968723, 2130968724,
                2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732,
                2130968733, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969004,
                2130969005, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                2130969110, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125,
                2130969126, 2130969130, 2130969231, 2130969232, 2130969233, 2130969234, 2130969242, 2130969243,
                2130969244, 2130969245, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969666,
                2130969667, 2130969668, 2130969694, 2130969695, 2130969696, 2130969764, 2130969772, 2130969857,
                2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969890, 2130969891,
                2130969892};
        // ATTRS_134 is three entries long, matching ATTRS_134_INDEX_0 to INDEX_2. Its first id,
        // 16842804, recurs at position 0 of several other sets.
        ATTRS_134 = new int[]{16842804, 2130969111, 2130969112};
        // ATTRS_135 holds 2130968966 to 2130968971 at positions 5 to 10, two places later than in
        // ATTRS_1, because it starts with 16842927, 16843072, 2130968742, 2130968882 and
        // 2130968883 instead.
        ATTRS_135 = new int[]{16842927, 16843072, 2130968742, 2130968882, 2130968883, 2130968966, 2130968967, 2130968968,
                2130968969, 2130968970, 2130968971, 2130969443, 2130969445, 2130969519, 2130969545, 2130969610,
                2130969611, 2130969681, 2130969885, 2130969887, 2130969888, 2130970035, 2130970039, 2130970040,
                2130970041, 2130970042, 2130970043, 2130970044, 2130970046, 2130970047};
        ATTRS_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673, 2130969806};
        // ATTRS_137 has 12 entries: 16843552 through 16843560, 16843770, 16843840 and 2130970078.
        // It lacks ATTRS_62's leading 16843551, so matching ids sit one position earlier than in
        // ATTRS_62.
        ATTRS_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970078};
        ATTRS_138 = new int[]{16842960, 2130968661, 2130968959, 2130968960, 2130969089, 2130969339, 2130969599, 2130969655,
                2130969855, 2130970079, 2130970081};
        ATTRS_139 = new int[]{2130968963, 2130969723, 2130969724, 2130969725, 2130969726};
        ATTRS_140 = new int[]{16842752, 16842970, 2130969638, 2130969641, 2130970005};
        ATTRS_141 = new int[]{16842964, 2130968673, 2130968674};
        ATTRS_142 = new int[]{16842948};
        // ATTRS_143, the last set built, has three entries. Its first, 16842960, is also position
        // 0 of ATTRS_9, ATTRS_123 and ATTRS_138 and position 1 of ATTRS_56.
        ATTRS_143 = new int[]{16842960, 16842994, 16842995};
    }
}
