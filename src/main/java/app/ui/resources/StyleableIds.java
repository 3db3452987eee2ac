/*
 * Holds fixed integer tables and no logic. It has int constants whose values all lie between 0 and
 * 66, and int arrays whose entries lie either between 16842752 and 16844359 or between 2130968579
 * and 2130970044. Nothing in the class links a given constant to a given array, so the code that
 * reads them must pair an index with a table, and a value has meaning only together with the array
 * it is applied to. The constants are compile-time constants that javac copies into every class
 * that reads them. The arrays are created once, in textual order, when the class is initialized,
 * and every reader then shares them by reference.
 */
package app.ui.resources;

/**
 * 可扩展属性id
 *
 */
public final class StyleableIds {

    // ATTR
    public static final int ATTR_1 = 15;
    /**
     * Values do not follow the numbers in the names: ATTR_1 holds 15, ATTR_2 holds 14 and ATTR_3
     * holds 0. Look up each constant by name. Moving, sorting or regrouping these lines changes
     * nothing at run time, as long as every name keeps its literal.
     */
    public static final int ATTR_2 = 14;
    /**
     * Zero is shared by many names, among them ATTR_8, ATTR_15, ATTR_29 and ATTR_33, so two equal
     * constants say nothing about each other beyond the number. If ATTR_3 and ATTR_8 were used as
     * case labels in one switch, javac would reject them as duplicate labels.
     */
    public static final int ATTR_3 = 0;
    public static final int ATTR_4 = 1;
    public static final int ATTR_5 = 7;
    /**
     * 43 is the largest value in this first block. As an array index it needs an array of at least
     * 44 entries, because Java indices run from 0 to length minus one; index 43 on a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_6 = 43;

    /**
     * Each ATTR field is a static final int with a constant initializer, which makes it a constant
     * variable: javac copies the number into every class that reads it. After a value here
     * changes, each reading class must be recompiled, or it keeps using the old number.
     */
    public static final int ATTR_7 = 16;
    public static final int ATTR_8 = 0;

    /**
     * ATTR_9 repeats the 15 of ATTR_1. Code that maps a number back to a name cannot tell such
     * pairs apart, so a reverse lookup built from these constants has to settle on one name per
     * value.
     */
    public static final int ATTR_9 = 15;
    public static final int ATTR_10 = 1;
    public static final int ATTR_11 = 2;
    public static final int ATTR_12 = 8;

    /**
     * Reading an ATTR constant from another class does not start initialization of this class,
     * because the value is fixed at compile time. Only touching a STYLEABLE field, or creating an
     * instance, runs the static initializer that builds the arrays.
     */
    public static final int ATTR_13 = 44;

    public static final int ATTR_14 = 17;
    public static final int ATTR_15 = 0;
    public static final int ATTR_16 = 16;
    public static final int ATTR_17 = 2;

    public static final int ATTR_18 = 3;
    public static final int ATTR_19 = 9;
    public static final int ATTR_20 = 45;

    public static final int ATTR_21 = 18;
    public static final int ATTR_22 = 1;
    public static final int ATTR_23 = 19;
    public static final int ATTR_24 = 4;
    public static final int ATTR_25 = 10;
    /**
     * A run of values rising by one passes through ATTR_6 (43), ATTR_13 (44), ATTR_20 (45) and
     * this ATTR_26 (46), and goes on to 56 at ATTR_85. It then skips to 59 at ATTR_91 and rises
     * again to 66 at ATTR_137. No ATTR constant holds 57 or 58.
     */
    public static final int ATTR_26 = 46;
    public static final int ATTR_27 = 19;
    public static final int ATTR_28 = 20;
    public static final int ATTR_29 = 0;
    public static final int ATTR_30 = 5;
    public static final int ATTR_31 = 12;
    public static final int ATTR_32 = 47;
    public static final int ATTR_33 = 0;
    public static final int ATTR_34 = 20;
    public static final int ATTR_35 = 0;
    public static final int ATTR_36 = 21;
    public static final int ATTR_37 = 1;
    public static final int ATTR_38 = 6;
    public static final int ATTR_39 = 14;
    public static final int ATTR_40 = 48;
    /**
     * ATTR_41 and ATTR_42 sit side by side and both hold 1; adjacent lines do not make values
     * distinct or consecutive.
     */
    public static final int ATTR_41 = 1;
    public static final int ATTR_42 = 1;
    public static final int ATTR_43 = 0;
    public static final int ATTR_44 = 2;

    public static final int ATTR_45 = 7;
    public static final int ATTR_46 = 49;
    public static final int ATTR_47 = 2;
    public static final int ATTR_48 = 2;
    public static final int ATTR_49 = 1;
    public static final int ATTR_50 = 0;

    public static final int ATTR_51 = 8;
    public static final int ATTR_52 = 0;
    public static final int ATTR_53 = 50;
    public static final int ATTR_54 = 3;
    public static final int ATTR_55 = 2;
    public static final int ATTR_56 = 1;

    public static final int ATTR_57 = 9;
    public static final int ATTR_58 = 51;
    public static final int ATTR_59 = 4;

    public static final int ATTR_60 = 0;
    public static final int ATTR_61 = 2;
    public static final int ATTR_62 = 0;
    public static final int ATTR_63 = 52;
    public static final int ATTR_64 = 5;
    public static final int ATTR_65 = 1;
    public static final int ATTR_66 = 1;

    public static final int ATTR_67 = 53;
    public static final int ATTR_68 = 6;
    public static final int ATTR_69 = 0;
    public static final int ATTR_70 = 2;
    public static final int ATTR_71 = 1;
    public static final int ATTR_72 = 2;

    public static final int ATTR_73 = 54;
    public static final int ATTR_74 = 7;
    public static final int ATTR_75 = 1;
    public static final int ATTR_76 = 3;
    public static final int ATTR_77 = 2;
    public static final int ATTR_78 = 3;

    public static final int ATTR_79 = 55;
    public static final int ATTR_80 = 8;
    public static final int ATTR_81 = 3;
    public static final int ATTR_82 = 4;
    public static final int ATTR_83 = 3;
    public static final int ATTR_84 = 4;

    /**
     * This block repeats the one above with each value raised by one, so 55,8,3,4,3,4 becomes
     * 56,9,4,5,4,5. Within each of these two blocks the third and fifth values match, as do the
     * fourth and sixth; for example, ATTR_87 and ATTR_89 are both 4.
     */
    public static final int ATTR_85 = 56;
    public static final int ATTR_86 = 9;
    public static final int ATTR_87 = 4;
    public static final int ATTR_88 = 5;
    public static final int ATTR_89 = 4;
    public static final int ATTR_90 = 5;

    public static final int ATTR_91 = 59;
    public static final int ATTR_92 = 10;
    public static final int ATTR_93 = 5;
    public static final int ATTR_94 = 6;
    public static final int ATTR_95 = 3;
    public static final int ATTR_96 = 6;

    public static final int ATTR_97 = 6;
    public static final int ATTR_98 = 60;
    public static final int ATTR_99 = 11;
    public static final int ATTR_100 = 6;

    /**
     * Three of the four names in this block hold 7 (ATTR_101, ATTR_103 and ATTR_104), so a search
     * for the value 7 finds several names, not one.
     */
    public static final int ATTR_101 = 7;
    public static final int ATTR_102 = 4;
    public static final int ATTR_103 = 7;
    public static final int ATTR_104 = 7;

    public static final int ATTR_105 = 61;
    public static final int ATTR_106 = 7;
    public static final int ATTR_107 = 8;
    public static final int ATTR_108 = 5;
    public static final int ATTR_109 = 8;
    public static final int ATTR_110 = 8;

    public static final int ATTR_111 = 62;
    public static final int ATTR_112 = 8;
    public static final int ATTR_113 = 9;
    public static final int ATTR_114 = 9;
    public static final int ATTR_115 = 0;
    public static final int ATTR_116 = 9;

    public static final int ATTR_117 = 63;
    public static final int ATTR_118 = 0;
    public static final int ATTR_119 = 9;
    public static final int ATTR_120 = 10;
    public static final int ATTR_121 = 1;
    public static final int ATTR_122 = 10;

    public static final int ATTR_123 = 64;
    public static final int ATTR_124 = 1;
    public static final int ATTR_125 = 10;
    public static final int ATTR_126 = 11;
    public static final int ATTR_127 = 0;
    public static final int ATTR_128 = 2;

    public static final int ATTR_129 = 11;
    public static final int ATTR_130 = 65;
    public static final int ATTR_131 = 2;
    public static final int ATTR_132 = 11;
    public static final int ATTR_133 = 12;
    public static final int ATTR_134 = 1;
    public static final int ATTR_135 = 3;

    public static final int ATTR_136 = 12;
    /**
     * 66 is the largest value of any ATTR constant and 0 the smallest. Every one of them is
     * therefore a non-negative index that fits inside an array of 67 or more entries, and is out
     * of range for the many shorter arrays below.
     */
    public static final int ATTR_137 = 66;
    public static final int ATTR_138 = 3;
    public static final int ATTR_139 = 12;
    public static final int ATTR_140 = 13;
    public static final int ATTR_141 = 2;
    public static final int ATTR_142 = 4;

    /**
     * ATTR_143 and ATTR_145 both hold 13, two lines apart; equal values inside one block are
     * common here and carry no meaning of their own.
     */
    public static final int ATTR_143 = 13;
    public static final int ATTR_144 = 4;
    public static final int ATTR_145 = 13;
    public static final int ATTR_146 = 14;
    public static final int ATTR_147 = 3;
    public static final int ATTR_148 = 5;

    public static final int ATTR_149 = 14;
    public static final int ATTR_150 = 0;
    public static final int ATTR_151 = 5;
    public static final int ATTR_152 = 14;
    public static final int ATTR_153 = 15;
    public static final int ATTR_154 = 4;
    public static final int ATTR_155 = 6;

    /**
     * Each value in this block is one more than the value in the same position of the block above:
     * 14,0,5,14,15,4,6 becomes 15,1,6,15,16,5,7. The next block steps up by one again, to
     * 16,2,7,16,17,6,8.
     */
    public static final int ATTR_156 = 15;
    public static final int ATTR_157 = 1;
    public static final int ATTR_158 = 6;
    public static final int ATTR_159 = 15;
    public static final int ATTR_160 = 16;
    public static final int ATTR_161 = 5;
    public static final int ATTR_162 = 7;

    public static final int ATTR_163 = 16;
    public static final int ATTR_164 = 2;
    public static final int ATTR_165 = 7;
    public static final int ATTR_166 = 16;
    public static final int ATTR_167 = 17;
    public static final int ATTR_168 = 6;
    public static final int ATTR_169 = 8;

    /**
     * This block has six lines, where the three blocks above have seven. From here on, comparing
     * blocks line by line no longer gives matching values, so read each value as written.
     */
    public static final int ATTR_170 = 17;
    public static final int ATTR_171 = 8;
    public static final int ATTR_172 = 17;
    public static final int ATTR_173 = 18;
    public static final int ATTR_174 = 7;
    public static final int ATTR_175 = 9;

    public static final int ATTR_176 = 18;
    public static final int ATTR_177 = 9;
    public static final int ATTR_178 = 18;
    public static final int ATTR_179 = 19;
    public static final int ATTR_180 = 8;
    public static final int ATTR_181 = 0;
    public static final int ATTR_182 = 10;

    public static final int ATTR_183 = 19;
    public static final int ATTR_184 = 10;
    public static final int ATTR_185 = 19;
    public static final int ATTR_186 = 20;
    public static final int ATTR_187 = 9;
    public static final int ATTR_188 = 11;

    /**
     * In this block 21 appears three times (ATTR_192, ATTR_194 and ATTR_196) and 12 appears twice.
     * A search for 21 therefore finds three names in one block.
     */
    public static final int ATTR_189 = 20;
    public static final int ATTR_190 = 11;
    public static final int ATTR_191 = 20;
    public static final int ATTR_192 = 21;
    public static final int ATTR_193 = 12;
    public static final int ATTR_194 = 21;
    public static final int ATTR_195 = 12;
    public static final int ATTR_196 = 21;
    public static final int ATTR_197 = 22;
    public static final int ATTR_198 = 0;
    public static final int ATTR_199 = 13;

    public static final int ATTR_200 = 22;
    public static final int ATTR_201 = 13;
    public static final int ATTR_202 = 22;
    public static final int ATTR_203 = 23;
    public static final int ATTR_204 = 1;
    public static final int ATTR_205 = 0;
    public static final int ATTR_206 = 14;

    public static final int ATTR_207 = 23;
    public static final int ATTR_208 = 14;
    public static final int ATTR_209 = 23;
    public static final int ATTR_210 = 2;
    public static final int ATTR_211 = 1;
    public static final int ATTR_212 = 15;

    public static final int ATTR_213 = 24;
    public static final int ATTR_214 = 15;
    public static final int ATTR_215 = 24;
    public static final int ATTR_216 = 0;
    public static final int ATTR_217 = 3;
    public static final int ATTR_218 = 2;
    public static final int ATTR_219 = 0;

    public static final int ATTR_220 = 16;
    public static final int ATTR_221 = 25;
    public static final int ATTR_222 = 25;
    public static final int ATTR_223 = 1;
    public static final int ATTR_224 = 4;
    public static final int ATTR_225 = 3;

    public static final int ATTR_226 = 17;
    public static final int ATTR_227 = 26;
    public static final int ATTR_228 = 26;
    public static final int ATTR_229 = 5;
    public static final int ATTR_230 = 4;

    public static final int ATTR_231 = 18;
    public static final int ATTR_232 = 27;
    /**
     * ATTR_233, ATTR_234 and ATTR_237 all hold 0 within one block of seven lines.
     */
    public static final int ATTR_233 = 0;
    public static final int ATTR_234 = 0;
    public static final int ATTR_235 = 27;
    public static final int ATTR_236 = 6;
    public static final int ATTR_237 = 0;

    public static final int ATTR_238 = 19;
    public static final int ATTR_239 = 28;
    public static final int ATTR_240 = 1;
    public static final int ATTR_241 = 1;
    public static final int ATTR_242 = 28;
    public static final int ATTR_243 = 0;
    public static final int ATTR_244 = 7;

    public static final int ATTR_245 = 1;
    public static final int ATTR_246 = 20;
    public static final int ATTR_247 = 29;
    public static final int ATTR_248 = 2;
    public static final int ATTR_249 = 2;
    public static final int ATTR_250 = 29;
    public static final int ATTR_251 = 1;
    public static final int ATTR_252 = 8;

    /**
     * This block and the next two repeat the block above with each value raised by one:
     * 1,20,29,2,2,29,1,8 becomes 2,21,30,3,3,30,2,9. In each of these blocks the third and sixth
     * values match, so ATTR_247 and ATTR_250 are both 29, and ATTR_255 and ATTR_258 are both 30.
     */
    public static final int ATTR_253 = 2;
    public static final int ATTR_254 = 21;
    public static final int ATTR_255 = 30;
    public static final int ATTR_256 = 3;
    public static final int ATTR_257 = 3;
    public static final int ATTR_258 = 30;
    public static final int ATTR_259 = 2;
    public static final int ATTR_260 = 9;

    public static final int ATTR_261 = 3;
    public static final int ATTR_262 = 22;
    public static final int ATTR_263 = 31;
    public static final int ATTR_264 = 4;
    public static final int ATTR_265 = 4;
    public static final int ATTR_266 = 31;
    public static final int ATTR_267 = 3;
    public static final int ATTR_268 = 10;

    public static final int ATTR_269 = 4;
    public static final int ATTR_270 = 23;
    public static final int ATTR_271 = 32;
    public static final int ATTR_272 = 5;
    public static final int ATTR_273 = 5;
    public static final int ATTR_274 = 32;
    public static final int ATTR_275 = 4;
    /**
     * ATTR_276 holds 5, so the last value in this block does not continue the 8, 9, 10 that ends
     * the three blocks above. Do not infer a value from its neighbours; read each one as written.
     */
    public static final int ATTR_276 = 5;

    public static final int ATTR_277 = 24;
    public static final int ATTR_278 = 33;
    public static final int ATTR_279 = 6;
    public static final int ATTR_280 = 6;
    public static final int ATTR_281 = 33;
    public static final int ATTR_282 = 5;
    public static final int ATTR_283 = 6;

    public static final int ATTR_284 = 25;
    public static final int ATTR_285 = 34;
    public static final int ATTR_286 = 7;
    public static final int ATTR_287 = 7;
    public static final int ATTR_288 = 34;
    public static final int ATTR_289 = 6;
    public static final int ATTR_290 = 7;

    public static final int ATTR_291 = 8;
    public static final int ATTR_292 = 35;
    public static final int ATTR_293 = 35;
    public static final int ATTR_294 = 7;
    public static final int ATTR_295 = 0;
    public static final int ATTR_296 = 8;

    public static final int ATTR_297 = 0;
    public static final int ATTR_298 = 36;
    public static final int ATTR_299 = 9;
    public static final int ATTR_300 = 36;
    public static final int ATTR_301 = 8;
    public static final int ATTR_302 = 1;

    public static final int ATTR_303 = 9;
    public static final int ATTR_304 = 1;
    public static final int ATTR_305 = 37;
    public static final int ATTR_306 = 0;
    public static final int ATTR_307 = 10;

    public static final int ATTR_308 = 37;
    public static final int ATTR_309 = 9;
    public static final int ATTR_310 = 2;

    public static final int ATTR_311 = 38;
    public static final int ATTR_312 = 1;
    public static final int ATTR_313 = 11;

    public static final int ATTR_314 = 39;
    public static final int ATTR_315 = 10;
    public static final int ATTR_316 = 0;
    public static final int ATTR_317 = 3;
    public static final int ATTR_318 = 39;
    public static final int ATTR_319 = 2;
    public static final int ATTR_320 = 12;

    public static final int ATTR_321 = 40;
    public static final int ATTR_322 = 0;
    public static final int ATTR_323 = 11;
    public static final int ATTR_324 = 1;
    public static final int ATTR_325 = 4;
    public static final int ATTR_326 = 40;
    public static final int ATTR_327 = 13;

    /**
     * As in the blocks starting at ATTR_314 (39) and ATTR_321 (40), this block's first value, 41,
     * appears again later in the same block, at ATTR_332.
     */
    public static final int ATTR_328 = 41;
    public static final int ATTR_329 = 1;
    public static final int ATTR_330 = 12;
    public static final int ATTR_331 = 5;
    public static final int ATTR_332 = 41;
    public static final int ATTR_333 = 14;

    public static final int ATTR_334 = 13;
    public static final int ATTR_335 = 0;
    public static final int ATTR_336 = 6;

    /**
     * Adding a constant after this one shifts no existing value, because each name carries its own
     * literal rather than a position in the list.
     */
    public static final int ATTR_337 = 42;


    // STYLEABLE_ID
    public static final int[] STYLEABLE_1 = {2130968656, 2130968663, 2130968664, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968968, 2130968999, 2130969000, 2130969047, 2130969177, 2130969184, 2130969192, 2130969193, 2130969197, 2130969219, 2130969244, 2130969385, 2130969549, 2130969615, 2130969637, 2130969638, 2130969812, 2130969816, 2130969954, 2130969968};
    /**
     * This one-entry array has index 0 as its only valid index. Its value, 16842931, is also the
     * first entry of STYLEABLE_43, STYLEABLE_68 and STYLEABLE_101. Those are separate array
     * objects, so changing an element of one leaves the others as they are.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    /**
     * final fixes only the field's reference; an element can still be assigned. Every reader
     * shares this single array object, so a write to an element would be seen by all of them.
     */
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * This array is empty: its length is 0, so any index into it throws
     * ArrayIndexOutOfBoundsException and a loop over it runs zero times. STYLEABLE_14 is also
     * empty but is a separate object, so comparing the two with == gives false.
     */
    public static final int[] STYLEABLE_4 = {};
    /**
     * A position means something only within its own array. 2130969177 sits at index 3 here but at
     * index 13 in STYLEABLE_1, and this array's index 2 holds 2130968860, which STYLEABLE_1 does
     * not contain at all.
     */
    public static final int[] STYLEABLE_5 = {2130968656, 2130968663, 2130968860, 2130969177, 2130969816, 2130969968};
    public static final int[] STYLEABLE_6 = {2130969077, 2130969225};
    /**
     * Entries ascend, with the values near 16.8 million placed before those near 2.13 billion. All
     * of them are below Integer.MAX_VALUE (2147483647), so each literal fits in an int.
     */
    public static final int[] STYLEABLE_7 = {16842994, 2130968724, 2130968727, 2130969374, 2130969375, 2130969544, 2130969743, 2130969759};
    /**
     * STYLEABLE_121 holds the same six values in the same order, but as a separate array.
     * Arrays.equals on the two returns true, while == returns false, and a change to one is not
     * carried over to the other.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 appears in more than one table: it is the second entry here, the first entry of
     * STYLEABLE_10 and the only entry of STYLEABLE_122.
     */
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130969047, 2130969078, 2130969364, 2130969365, 2130969801};
    public static final int[] STYLEABLE_12 = {2130969792, 2130969793, 2130969797, 2130969798};
    public static final int[] STYLEABLE_13 = {2130969359, 2130969360, 2130969361};
    /**
     * An empty array, unlike a null field, can be passed to code that reads its length or iterates
     * over it without a NullPointerException.
     */
    public static final int[] STYLEABLE_14 = {};
    public static final int[] STYLEABLE_15 = {16843033, 2130969782, 2130969952, 2130969953};
    public static final int[] STYLEABLE_16 = {16843074, 2130969947, 2130969948, 2130969949};
    public static final int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * The first entry, 16842804, also begins STYLEABLE_17, STYLEABLE_29, STYLEABLE_86,
     * STYLEABLE_131 and STYLEABLE_133. Sharing a value does not link the arrays in any way.
     */
    public static final int[] STYLEABLE_18 = {16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969026, 2130969027, 2130969028, 2130969029, 2130969031, 2130969032, 2130969033, 2130969034, 2130969051, 2130969113, 2130969152, 2130969161, 2130969276, 2130969367, 2130969866, 2130969921};
    /**
     * One of the longest tables here. Its entries ascend strictly with no repeats, which is the
     * order java.util.Arrays.binarySearch relies on: the search returns the index of a listed
     * value and a negative number for a value not in the array.
     */
    public static final int[] STYLEABLE_19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648, 2130968696, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968729, 2130968730, 2130968805, 2130968816, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878, 2130968879, 2130968880, 2130968898, 2130968900, 2130968911, 2130968939, 2130968990, 2130968995, 2130968996, 2130969005, 2130969010, 2130969038, 2130969039, 2130969043, 2130969044, 2130969046, 2130969192, 2130969211, 2130969370, 2130969371, 2130969372, 2130969373, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969579, 2130969580, 2130969581, 2130969614, 2130969616, 2130969647, 2130969649, 2130969650, 2130969651, 2130969684, 2130969689, 2130969691, 2130969692, 2130969770, 2130969771, 2130969829, 2130969889, 2130969891, 2130969892, 2130969893, 2130969895, 2130969896, 2130969897, 2130969898, 2130969909, 2130969910, 2130969971, 2130969972, 2130969974, 2130969975, 2130970017, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041};
    public static final int[] STYLEABLE_20 = {2130968657, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969194, 2130969195, 2130969457, 2130969558, 2130970015, 2130970016};
    public static final int[] STYLEABLE_21 = {16843065, 2130969182, 2130969220, 2130969488, 2130969730, 2130969732, 2130969984, 2130969987, 2130969992};
    public static final int[] STYLEABLE_22 = {2130968665, 2130969047, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969185, 2130969482, 2130969548, 2130969572, 2130969574, 2130969575, 2130969661};
    public static final int[] STYLEABLE_23 = {16843072, 2130969238};
    public static final int[] STYLEABLE_24 = {16843039, 16843040, 16843840, 2130968665, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130969170, 2130969408, 2130969409, 2130969410, 2130969572, 2130969574, 2130969575, 2130969578, 2130969697, 2130969705};
    public static final int[] STYLEABLE_25 = {2130968630};
    public static final int[] STYLEABLE_26 = {2130969646, 2130969728};
    public static final int[] STYLEABLE_27 = {16843071, 16843072, 2130968733, 2130968734, 2130968735, 2130968737, 2130968738, 2130968739, 2130968930, 2130968931, 2130968933, 2130968934, 2130968936};
    public static final int[] STYLEABLE_28 = {16843016, 2130968802, 2130968803, 2130968804};
    public static final int[] STYLEABLE_29 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968808, 2130968809, 2130968813, 2130968814, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968832, 2130968833, 2130968834, 2130968836, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130969063, 2130969183, 2130969198, 2130969203, 2130969666, 2130969697, 2130969705, 2130969738, 2130969911, 2130969926};
    public static final int[] STYLEABLE_30 = {2130968807, 2130968828, 2130968829, 2130968830, 2130969694, 2130969760, 2130969762};
    public static final int[] STYLEABLE_31 = {2130969221, 2130969223, 2130969224};
    public static final int[] STYLEABLE_32 = {2130968849, 2130968852};
    public static final int[] STYLEABLE_33 = {2130968850, 2130969439, 2130969695};
    public static final int[] STYLEABLE_34 = {2130968864, 2130968865, 2130968866, 2130968937, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969096, 2130969163, 2130969461, 2130969674, 2130969676, 2130969802, 2130969954, 2130969956, 2130969957, 2130969964, 2130969967, 2130969970};
    public static final int[] STYLEABLE_35 = {2130969289, 2130969290};
    /**
     * 16844359, at index 2, is the largest value of the lower group in any array here; the next
     * entry jumps to 2130968631.
     */
    public static final int[] STYLEABLE_36 = {16843173, 16843551, 16844359, 2130968631, 2130969272};
    public static final int[] STYLEABLE_37 = {16843015, 2130968721, 2130968731, 2130968732};
    /**
     * Within the unbroken run from 2130969291 (index 55) to 2130969336 (index 100), the value at
     * index i is 2130969236 + i; for example, index 64 holds 2130969300. Inserting or removing any
     * entry before the run shifts every one of these positions.
     */
    public static final int[] STYLEABLE_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637, 2130968676, 2130968677, 2130968678, 2130968800, 2130968919, 2130968920, 2130969025, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969173, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969363, 2130969538, 2130969539, 2130969589, 2130969598, 2130969607, 2130969641, 2130969642, 2130969643, 2130969995, 2130969997, 2130969999, 2130970022};
    /**
     * This array begins like STYLEABLE_38 at 16842948, but its second entry is 16842965 rather
     * than 16842960, so the two disagree from index 1 on.
     */
    public static final int[] STYLEABLE_39 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677, 2130968678, 2130968800, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968916, 2130968919, 2130968920, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969173, 2130969281, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969357, 2130969363};
    public static final int[] STYLEABLE_40 = {2130968922, 2130969603};
    /**
     * The first 13 entries (indices 0 to 12) match STYLEABLE_38. At index 13 this array holds
     * 16843189, which STYLEABLE_38 does not contain, so later positions no longer line up. It also
     * leaves out 2130969309, which STYLEABLE_38 has.
     */
    public static final int[] STYLEABLE_41 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637, 2130968676, 2130968677, 2130968678, 2130968800, 2130968915, 2130968919, 2130968920, 2130968988, 2130969025, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969173, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969363, 2130969538, 2130969539, 2130969589, 2130969598, 2130969607, 2130969643, 2130969997, 2130969999};
    public static final int[] STYLEABLE_42 = {2130969271, 2130969800};
    public static final int[] STYLEABLE_43 = {16842931, 2130969286, 2130969287, 2130969288, 2130969337, 2130969350, 2130969351};
    public static final int[] STYLEABLE_44 = {2130968646, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968969, 2130968970, 2130968971, 2130969484};
    public static final int[] STYLEABLE_45 = {2130968644, 2130968645, 2130968673, 2130968872, 2130969030, 2130969169, 2130969769, 2130969932};
    /**
     * This single value, 2130969047, also sits at index 12 of STYLEABLE_1 and index 1 of
     * STYLEABLE_47.
     */
    public static final int[] STYLEABLE_46 = {2130969047};
    public static final int[] STYLEABLE_47 = {2130968863, 2130969047, 2130969088, 2130969183, 2130969738, 2130969753};
    public static final int[] STYLEABLE_48 = {2130968681, 2130968682};
    public static final int[] STYLEABLE_49 = {16842766, 2130968665, 2130968666, 2130968695, 2130969047, 2130969063, 2130969104, 2130969105, 2130969183, 2130969196, 2130969459, 2130969632, 2130969666, 2130969697, 2130969705, 2130969738, 2130970009};
    /**
     * Its one entry, 2130968681, equals the first entry of STYLEABLE_48, which adds 2130968682 at
     * index 1.
     */
    public static final int[] STYLEABLE_50 = {2130968681};
    public static final int[] STYLEABLE_51 = {2130969256, 2130969368};
    public static final int[] STYLEABLE_52 = {2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159};
    public static final int[] STYLEABLE_53 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969151, 2130969160, 2130969161, 2130969162, 2130970004};
    public static final int[] STYLEABLE_54 = {16843017, 16843264, 2130969164};
    public static final int[] STYLEABLE_55 = {16842755, 16842960, 16842961};
    /**
     * This array is STYLEABLE_55 without its middle entry, so 16842961 sits at index 1 here and at
     * index 2 in STYLEABLE_55.
     */
    public static final int[] STYLEABLE_56 = {16842755, 16842961};
    public static final int[] STYLEABLE_57 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_58 = {16843173, 16844052};
    public static final int[] STYLEABLE_59 = {2130968634, 2130968692, 2130968714, 2130968938, 2130968959, 2130969212, 2130969213, 2130969214, 2130969217, 2130969570, 2130969668, 2130969669, 2130969671, 2130970024};
    /**
     * All seven values appear in STYLEABLE_24 in the same order, at indices 13 to 19, so
     * STYLEABLE_60[k] equals STYLEABLE_24[k + 13] for k from 0 to 6. The two arrays are separate,
     * so a change to one is not mirrored in the other.
     */
    public static final int[] STYLEABLE_60 = {2130969408, 2130969409, 2130969410, 2130969572, 2130969574, 2130969575, 2130969578};
    public static final int[] STYLEABLE_61 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968961, 2130969166, 2130969538, 2130969540, 2130969995, 2130969997, 2130969999};
    public static final int[] STYLEABLE_62 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968961, 2130969166, 2130969538, 2130969540, 2130969997, 2130969999, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030};
    public static final int[] STYLEABLE_63 = {2130968961, 2130969025, 2130969166, 2130969269, 2130969540, 2130969589, 2130969591, 2130969593, 2130969594, 2130969595, 2130969763, 2130969997};
    /**
     * The first 16 entries (indices 0 to 15) match STYLEABLE_62. From index 16 the two differ:
     * this array holds 2130970025 there, while STYLEABLE_62 holds 2130970026, and each has 21
     * entries.
     */
    public static final int[] STYLEABLE_64 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968961, 2130969166, 2130969538, 2130969540, 2130969997, 2130969999, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029};
    public static final int[] STYLEABLE_65 = {2130969166, 2130969540, 2130969541, 2130969542, 2130969560, 2130969562, 2130969563, 2130970001, 2130970002, 2130970003, 2130970019, 2130970020, 2130970021};
    public static final int[] STYLEABLE_66 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968800, 2130968919, 2130968920, 2130969173, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969352, 2130969363, 2130969458, 2130969463, 2130969487, 2130969491};
    public static final int[] STYLEABLE_67 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969000, 2130969008, 2130969464, 2130969736};
    public static final int[] STYLEABLE_68 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_69 = {2130969218, 2130969222};
    public static final int[] STYLEABLE_70 = {16843436, 16843437};
    public static final int[] STYLEABLE_71 = {2130968658, 2130968659, 2130968660, 2130968661};
    public static final int[] STYLEABLE_72 = {2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416};
    public static final int[] STYLEABLE_73 = {16843296, 16843916, 2130969755, 2130969756, 2130969757, 2130969758};
    public static final int[] STYLEABLE_74 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968947, 2130969047, 2130969197, 2130969199, 2130969200, 2130969201, 2130969204, 2130969205, 2130969666, 2130969697, 2130969705, 2130969804, 2130969805, 2130969969};
    public static final int[] STYLEABLE_75 = {2130968806, 2130969694, 2130969762};
    /**
     * 2130970044, the last entry here, is the largest value in any array of this class.
     * Integer.MAX_VALUE exceeds it by 16513603, so adding more than that to it in int arithmetic
     * wraps to a negative number.
     */
    public static final int[] STYLEABLE_76 = {16843277, 2130968975, 2130968976, 2130968977, 2130968978, 2130969555, 2130969648, 2130970042, 2130970043, 2130970044};
    public static final int[] STYLEABLE_77 = {16843191, 16843192, 16843193, 16843194, 2130969236, 2130969249, 2130969250, 2130969257, 2130969258, 2130969262};
    public static final int[] STYLEABLE_78 = {16843237, 2130968736, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130969666, 2130969697, 2130969705, 2130969794, 2130969804, 2130969805};
    public static final int[] STYLEABLE_79 = {16843015, 2130968721, 2130968723, 2130968725, 2130968726, 2130968731, 2130968799, 2130968815, 2130969067, 2130969073, 2130970010};
    public static final int[] STYLEABLE_80 = {2130969795, 2130969796};
    public static final int[] STYLEABLE_81 = {2130969001, 2130969006, 2130969007, 2130969009, 2130969277};
    public static final int[] STYLEABLE_82 = {2130968731, 2130970010};
    /**
     * These two values also sit next to each other in several longer arrays; in STYLEABLE_24, for
     * example, they are at indices 20 and 21.
     */
    public static final int[] STYLEABLE_83 = {2130969697, 2130969705};
    public static final int[] STYLEABLE_84 = {2130969935, 2130969936, 2130969937, 2130969988, 2130969989, 2130969990};
    public static final int[] STYLEABLE_85 = {16843958, 16844159, 2130969367};
    /**
     * This array differs from STYLEABLE_85 only in its first entry, 16842804 instead of 16843958.
     * Both first entries are below 16844159, so the ascending order holds in each array.
     */
    public static final int[] STYLEABLE_86 = {16842804, 16844159, 2130969367};
    public static final int[] STYLEABLE_87 = {2130968851, 2130969270};
    public static final int[] STYLEABLE_88 = {2130969386, 2130969388, 2130969548, 2130969813, 2130969955};
    public static final int[] STYLEABLE_89 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_90 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968923, 2130969204, 2130969205, 2130969559, 2130969731, 2130969977};
    public static final int[] STYLEABLE_91 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969631, 2130969806};
    public static final int[] STYLEABLE_92 = {2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497};
    public static final int[] STYLEABLE_93 = {2130968636, 2130968637, 2130969025, 2130969537, 2130969539, 2130969589, 2130969641, 2130969642, 2130969643, 2130969997};
    public static final int[] STYLEABLE_94 = {2130969561, 2130969564};
    public static final int[] STYLEABLE_95 = {2130968641, 2130968960, 2130969281, 2130969498, 2130969538, 2130969740};
    public static final int[] STYLEABLE_96 = {2130968979, 2130969282};
    public static final int[] STYLEABLE_97 = {2130969863, 2130969864, 2130969865};
    public static final int[] STYLEABLE_98 = {16843093, 16843097, 16843173, 2130969407, 2130969697};
    public static final int[] STYLEABLE_99 = {2130968665, 2130969047, 2130969234, 2130969235, 2130969240, 2130969241, 2130969245, 2130969246, 2130969247, 2130969260, 2130969261, 2130969262, 2130969275, 2130969481};
    public static final int[] STYLEABLE_100 = {2130969176, 2130969243, 2130969483, 2130969572, 2130969578};
    public static final int[] STYLEABLE_101 = {16842931, 16842964, 16842973, 16843039, 2130968698, 2130969006, 2130969007, 2130969036, 2130969047, 2130969176, 2130969235, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969259, 2130969262, 2130969265, 2130969481, 2130969697, 2130969705, 2130969807, 2130969808, 2130969809, 2130969810, 2130969978};
    public static final int[] STYLEABLE_102 = {2130968848, 2130969861};
    public static final int[] STYLEABLE_103 = {2130968647, 2130969022, 2130969023, 2130969024, 2130969366, 2130969454, 2130969462, 2130969543, 2130969553, 2130969566, 2130969667, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969979, 2130969980, 2130969981};
    public static final int[] STYLEABLE_104 = {16843126, 16843465, 2130969569};
    public static final int[] STYLEABLE_105 = {2130969791};
    public static final int[] STYLEABLE_106 = {16842972, 16843551, 2130969325, 2130969538, 2130970022};
    public static final int[] STYLEABLE_107 = {2130969439};
    public static final int[] STYLEABLE_108 = {2130969489, 2130970014};
    public static final int[] STYLEABLE_109 = {2130969571, 2130969577};
    public static final int[] STYLEABLE_110 = {16842948, 16842987, 16842993, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969283, 2130969665, 2130969768, 2130969783};
    public static final int[] STYLEABLE_111 = {2130969228};
    public static final int[] STYLEABLE_112 = {2130968688};
    public static final int[] STYLEABLE_113 = {16842970, 16843039, 16843296, 16843364, 2130968853, 2130968914, 2130968981, 2130969171, 2130969206, 2130969279, 2130969644, 2130969645, 2130969682, 2130969683, 2130969811, 2130969820, 2130970023};
    /**
     * The ten entries rise by one, except for a skip from 2130968946 to 2130968948. Index k holds
     * 2130968942 + k for k up to 4, and 2130968943 + k from index 5 to 9, so index 9 holds
     * 2130968952.
     */
    public static final int[] STYLEABLE_114 = {2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952};
    public static final int[] STYLEABLE_115 = {2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969697, 2130969705, 2130969804, 2130969805};
    public static final int[] STYLEABLE_116 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969174, 2130969175, 2130969273, 2130969274, 2130969933, 2130969934, 2130969938, 2130969939, 2130969940, 2130969944, 2130969945, 2130969946, 2130969950, 2130969984, 2130969985, 2130969986, 2130969991};
    public static final int[] STYLEABLE_117 = {2130969765, 2130969766, 2130969767};
    public static final int[] STYLEABLE_118 = {16843039, 2130968613, 2130968638, 2130968662, 2130968665, 2130968666, 2130969047, 2130969455, 2130969697, 2130969705};
    public static final int[] STYLEABLE_119 = {16842930, 16843126, 16843131, 16843362, 2130969615};
    public static final int[] STYLEABLE_120 = {16842960, 2130968921};
    public static final int[] STYLEABLE_121 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_122 = {16843161};
    public static final int[] STYLEABLE_123 = {2130968982};
    public static final int[] STYLEABLE_124 = {16843044, 16843045, 16843074, 2130969742, 2130969776, 2130969825, 2130969826, 2130969830, 2130969941, 2130969942, 2130969943, 2130969983, 2130969993, 2130969994};
    public static final int[] STYLEABLE_125 = {2130970010};
    public static final int[] STYLEABLE_126 = {16842754, 16842994, 16843087};
    /**
     * Indices 0 to 21 hold the unbroken run 2130969833 + k. After that the steps widen: index 22
     * holds 2130969856, index 23 holds 2130969858, and index 25, the last, holds 2130969860, for
     * 26 entries in all.
     */
    public static final int[] STYLEABLE_127 = {2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969856, 2130969858, 2130969859, 2130969860};
    public static final int[] STYLEABLE_128 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969152, 2130969161, 2130969866, 2130969921};
    public static final int[] STYLEABLE_129 = {2130969916};
    /**
     * It has 67 entries, indices 0 to 66, so every ATTR value from 0 to 66 is within its bounds.
     * By contrast, STYLEABLE_131, with 3 entries, accepts only 0, 1 and 2.
     */
    public static final int[] STYLEABLE_130 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969074, 2130969075, 2130969079, 2130969178, 2130969179, 2130969180, 2130969181, 2130969188, 2130969189, 2130969190, 2130969191, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969600, 2130969601, 2130969602, 2130969628, 2130969629, 2130969630, 2130969697, 2130969705, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969817, 2130969818, 2130969819};
    public static final int[] STYLEABLE_131 = {16842804, 2130969061, 2130969062};
    public static final int[] STYLEABLE_132 = {16842927, 16843072, 2130968722, 2130968861, 2130968862, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130969385, 2130969387, 2130969456, 2130969481, 2130969546, 2130969547, 2130969615, 2130969812, 2130969814, 2130969815, 2130969954, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969965, 2130969966};
    public static final int[] STYLEABLE_133 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665};
    public static final int[] STYLEABLE_134 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969995};
    public static final int[] STYLEABLE_135 = {16842960, 2130968654, 2130968917, 2130968918, 2130969041, 2130969282, 2130969535, 2130969589, 2130969784, 2130969996, 2130969998};
    public static final int[] STYLEABLE_136 = {2130968921, 2130969657, 2130969658, 2130969659, 2130969660};
    public static final int[] STYLEABLE_137 = {16842752, 16842970, 2130969573, 2130969576, 2130969931};
    public static final int[] STYLEABLE_138 = {16842964, 2130968665, 2130968666};
    /**
     * This one-entry array holds 16842948, which is also the first entry of STYLEABLE_38,
     * STYLEABLE_39, STYLEABLE_41, STYLEABLE_66 and STYLEABLE_110.
     */
    public static final int[] STYLEABLE_139 = {16842948};
    /**
     * This is the last table. Static initializers run in textual order, so every array above is
     * assigned before this one, and all of them are in place once the class has finished
     * initializing.
     */
    public static final int[] STYLEABLE_140 = {16842960, 16842994, 16842995};
}
