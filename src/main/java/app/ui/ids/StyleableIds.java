/*
 * Holds static lookup data for reading styled attributes: 411 int constants, ATTR_INDEX_1 through
 * ATTR_INDEX_411, with values from 0 to 73, and 142 int arrays, ATTRS_1 through ATTRS_142, each
 * listing attribute ids. A caller passes one array as the set of attributes to read, then uses an
 * index constant as a zero-based position into the values returned for that array. A constant
 * therefore has meaning only next to the array it was computed against, and no field here links a
 * constant to its array. There are no methods and no instance state: every field is static and
 * final, and no call order is involved.
 */
package app.ui.ids;

/**
 * Attribute index constants and attribute id arrays used when reading styled attributes.
 */
public final class StyleableIds {
    /**
     * Each ATTR_INDEX field is a static final int set from a literal, which makes it a
     * compile-time constant. javac copies the value into every class that reads it, so after a
     * value here changes, callers compiled earlier keep the old number until they are rebuilt. The
     * value 4 names the fifth entry of whatever array it is used with; if used with ATTRS_1, for
     * instance, that position holds 2130968904.
     */
    public static final int ATTR_INDEX_1 = 4;
    /**
     * The number in a constant's name says nothing about its position. ATTR_INDEX_1 is 4,
     * ATTR_INDEX_2 is 28 and ATTR_INDEX_3 is 9, so neighbouring names can point far apart. A
     * position has to be read from the value, not inferred from the name.
     */
    public static final int ATTR_INDEX_2 = 28;
    public static final int ATTR_INDEX_3 = 9;
    public static final int ATTR_INDEX_4 = 5;
    /**
     * ATTR_INDEX_5, ATTR_INDEX_6 and ATTR_INDEX_12 all equal 0, and many other values also recur,
     * so the constants cannot be told apart by value. Two equal ones used as case labels in one
     * switch statement would not compile. Mapping a value back to one constant name also has no
     * unique answer.
     */
    public static final int ATTR_INDEX_5 = 0;
    public static final int ATTR_INDEX_6 = 0;
    public static final int ATTR_INDEX_7 = 26;
    public static final int ATTR_INDEX_8 = 5;
    public static final int ATTR_INDEX_9 = 29;
    public static final int ATTR_INDEX_10 = 10;
    public static final int ATTR_INDEX_11 = 6;
    public static final int ATTR_INDEX_12 = 0;
    public static final int ATTR_INDEX_13 = 1;
    public static final int ATTR_INDEX_14 = 3;
    /**
     * A position is valid only for an array longer than it, so 27 needs at least 28 ids. ATTRS_1,
     * with 29 ids, accepts it and yields 2130969783 there; ATTRS_5, with six ids, does not. With
     * ordinary Java indexing, an out-of-range position throws ArrayIndexOutOfBoundsException
     * instead of returning a default.
     */
    public static final int ATTR_INDEX_15 = 27;
    public static final int ATTR_INDEX_16 = 6;
    public static final int ATTR_INDEX_17 = 30;
    public static final int ATTR_INDEX_18 = 11;
    public static final int ATTR_INDEX_19 = 7;
    public static final int ATTR_INDEX_20 = 1;
    public static final int ATTR_INDEX_21 = 2;
    public static final int ATTR_INDEX_22 = 4;
    public static final int ATTR_INDEX_23 = 28;
    public static final int ATTR_INDEX_24 = 7;
    public static final int ATTR_INDEX_25 = 31;
    /**
     * With ATTRS_27, which holds 13 ids, a value of 12 is the last valid position and selects
     * 2130968915. One more would run past the end of that array.
     */
    public static final int ATTR_INDEX_26 = 12;
    public static final int ATTR_INDEX_27 = 8;
    public static final int ATTR_INDEX_28 = 2;
    public static final int ATTR_INDEX_29 = 3;
    public static final int ATTR_INDEX_30 = 7;
    public static final int ATTR_INDEX_31 = 29;
    public static final int ATTR_INDEX_32 = 8;
    public static final int ATTR_INDEX_33 = 32;
    public static final int ATTR_INDEX_34 = 15;
    public static final int ATTR_INDEX_35 = 9;
    public static final int ATTR_INDEX_36 = 3;
    public static final int ATTR_INDEX_37 = 4;
    public static final int ATTR_INDEX_38 = 8;
    public static final int ATTR_INDEX_39 = 30;
    public static final int ATTR_INDEX_40 = 9;
    public static final int ATTR_INDEX_41 = 33;
    public static final int ATTR_INDEX_42 = 16;
    public static final int ATTR_INDEX_43 = 10;
    public static final int ATTR_INDEX_44 = 4;
    public static final int ATTR_INDEX_45 = 9;
    public static final int ATTR_INDEX_46 = 31;
    /**
     * A value of 0 selects the first id of its array. It is the only position that exists in
     * one-element arrays such as ATTRS_2, ATTRS_25 or ATTRS_141. No constant here is negative, so
     * the lower bound of an array is never crossed.
     */
    public static final int ATTR_INDEX_47 = 0;
    public static final int ATTR_INDEX_48 = 10;
    /**
     * A value of 34 needs an array of 35 or more ids. ATTRS_101 has 36, so 34 picks its
     * second-to-last entry, 2130969641, and 35 would pick its last, 2130969807. ATTRS_29, with 42
     * ids, also accepts 34, while ATTRS_34, with 24, does not.
     */
    public static final int ATTR_INDEX_49 = 34;
    public static final int ATTR_INDEX_50 = 11;
    public static final int ATTR_INDEX_51 = 6;
    public static final int ATTR_INDEX_52 = 0;
    public static final int ATTR_INDEX_53 = 10;
    public static final int ATTR_INDEX_54 = 32;
    public static final int ATTR_INDEX_55 = 1;
    public static final int ATTR_INDEX_56 = 11;
    public static final int ATTR_INDEX_57 = 35;
    public static final int ATTR_INDEX_58 = 0;
    public static final int ATTR_INDEX_59 = 12;
    public static final int ATTR_INDEX_60 = 7;
    public static final int ATTR_INDEX_61 = 1;
    public static final int ATTR_INDEX_62 = 11;
    public static final int ATTR_INDEX_63 = 33;
    public static final int ATTR_INDEX_64 = 2;
    public static final int ATTR_INDEX_65 = 12;
    public static final int ATTR_INDEX_66 = 36;
    public static final int ATTR_INDEX_67 = 13;
    public static final int ATTR_INDEX_68 = 8;
    public static final int ATTR_INDEX_69 = 2;
    public static final int ATTR_INDEX_70 = 16;
    public static final int ATTR_INDEX_71 = 34;
    public static final int ATTR_INDEX_72 = 3;
    public static final int ATTR_INDEX_73 = 13;
    public static final int ATTR_INDEX_74 = 37;
    public static final int ATTR_INDEX_75 = 14;
    public static final int ATTR_INDEX_76 = 9;
    public static final int ATTR_INDEX_77 = 3;
    public static final int ATTR_INDEX_78 = 17;
    public static final int ATTR_INDEX_79 = 35;
    public static final int ATTR_INDEX_80 = 4;
    public static final int ATTR_INDEX_81 = 14;
    /**
     * All lookups here are positional. Inserting or removing an id in an array therefore shifts
     * every later position by one. Each constant that was computed for that array and points at or
     * beyond the changed spot must move with it, or it will select a neighbouring id.
     */
    public static final int ATTR_INDEX_82 = 39;
    public static final int ATTR_INDEX_83 = 15;
    public static final int ATTR_INDEX_84 = 10;
    public static final int ATTR_INDEX_85 = 4;
    public static final int ATTR_INDEX_86 = 24;
    public static final int ATTR_INDEX_87 = 0;
    public static final int ATTR_INDEX_88 = 36;
    public static final int ATTR_INDEX_89 = 5;
    public static final int ATTR_INDEX_90 = 15;
    public static final int ATTR_INDEX_91 = 40;
    public static final int ATTR_INDEX_92 = 16;
    public static final int ATTR_INDEX_93 = 5;
    public static final int ATTR_INDEX_94 = 27;
    public static final int ATTR_INDEX_95 = 1;
    public static final int ATTR_INDEX_96 = 37;
    public static final int ATTR_INDEX_97 = 6;
    public static final int ATTR_INDEX_98 = 16;
    public static final int ATTR_INDEX_99 = 41;
    public static final int ATTR_INDEX_100 = 0;
    public static final int ATTR_INDEX_101 = 19;
    public static final int ATTR_INDEX_102 = 6;
    public static final int ATTR_INDEX_103 = 2;
    public static final int ATTR_INDEX_104 = 38;
    public static final int ATTR_INDEX_105 = 7;
    public static final int ATTR_INDEX_106 = 17;
    public static final int ATTR_INDEX_107 = 1;
    public static final int ATTR_INDEX_108 = 20;
    public static final int ATTR_INDEX_109 = 7;
    public static final int ATTR_INDEX_110 = 0;
    public static final int ATTR_INDEX_111 = 3;
    public static final int ATTR_INDEX_112 = 39;
    public static final int ATTR_INDEX_113 = 8;
    public static final int ATTR_INDEX_114 = 18;
    public static final int ATTR_INDEX_115 = 2;
    public static final int ATTR_INDEX_116 = 21;
    public static final int ATTR_INDEX_117 = 0;
    public static final int ATTR_INDEX_118 = 8;
    public static final int ATTR_INDEX_119 = 1;
    public static final int ATTR_INDEX_120 = 4;
    public static final int ATTR_INDEX_121 = 40;
    public static final int ATTR_INDEX_122 = 9;
    public static final int ATTR_INDEX_123 = 19;
    public static final int ATTR_INDEX_124 = 0;
    public static final int ATTR_INDEX_125 = 1;
    public static final int ATTR_INDEX_126 = 9;
    public static final int ATTR_INDEX_127 = 2;
    public static final int ATTR_INDEX_128 = 5;
    public static final int ATTR_INDEX_129 = 41;
    public static final int ATTR_INDEX_130 = 10;
    public static final int ATTR_INDEX_131 = 20;
    public static final int ATTR_INDEX_132 = 1;
    public static final int ATTR_INDEX_133 = 0;
    public static final int ATTR_INDEX_134 = 10;
    public static final int ATTR_INDEX_135 = 3;
    public static final int ATTR_INDEX_136 = 6;
    public static final int ATTR_INDEX_137 = 42;
    public static final int ATTR_INDEX_138 = 11;
    public static final int ATTR_INDEX_139 = 21;
    public static final int ATTR_INDEX_140 = 2;
    public static final int ATTR_INDEX_141 = 1;
    public static final int ATTR_INDEX_142 = 0;
    public static final int ATTR_INDEX_143 = 11;
    public static final int ATTR_INDEX_144 = 4;
    public static final int ATTR_INDEX_145 = 7;
    public static final int ATTR_INDEX_146 = 43;
    public static final int ATTR_INDEX_147 = 12;
    public static final int ATTR_INDEX_148 = 23;
    public static final int ATTR_INDEX_149 = 2;
    public static final int ATTR_INDEX_150 = 1;
    public static final int ATTR_INDEX_151 = 12;
    public static final int ATTR_INDEX_152 = 5;
    public static final int ATTR_INDEX_153 = 8;
    /**
     * A value of 44 is in range only for ATTRS_19, ATTRS_38, ATTRS_39, ATTRS_41, ATTRS_66 and
     * ATTRS_132. The next longest array, ATTRS_29 with 42 ids, ends at position 41 and cannot
     * reach it.
     */
    public static final int ATTR_INDEX_154 = 44;
    public static final int ATTR_INDEX_155 = 13;
    public static final int ATTR_INDEX_156 = 0;
    public static final int ATTR_INDEX_157 = 3;
    public static final int ATTR_INDEX_158 = 13;
    public static final int ATTR_INDEX_159 = 6;
    public static final int ATTR_INDEX_160 = 9;
    public static final int ATTR_INDEX_161 = 45;
    public static final int ATTR_INDEX_162 = 14;
    public static final int ATTR_INDEX_163 = 1;
    public static final int ATTR_INDEX_164 = 0;
    public static final int ATTR_INDEX_165 = 14;
    public static final int ATTR_INDEX_166 = 7;
    public static final int ATTR_INDEX_167 = 10;
    public static final int ATTR_INDEX_168 = 46;
    public static final int ATTR_INDEX_169 = 15;
    public static final int ATTR_INDEX_170 = 1;
    public static final int ATTR_INDEX_171 = 1;
    public static final int ATTR_INDEX_172 = 15;
    public static final int ATTR_INDEX_173 = 8;
    public static final int ATTR_INDEX_174 = 12;
    public static final int ATTR_INDEX_175 = 47;
    public static final int ATTR_INDEX_176 = 16;
    public static final int ATTR_INDEX_177 = 3;
    public static final int ATTR_INDEX_178 = 0;
    public static final int ATTR_INDEX_179 = 2;
    public static final int ATTR_INDEX_180 = 2;
    public static final int ATTR_INDEX_181 = 9;
    public static final int ATTR_INDEX_182 = 14;
    public static final int ATTR_INDEX_183 = 48;
    public static final int ATTR_INDEX_184 = 17;
    public static final int ATTR_INDEX_185 = 1;
    public static final int ATTR_INDEX_186 = 3;
    public static final int ATTR_INDEX_187 = 3;
    public static final int ATTR_INDEX_188 = 49;
    public static final int ATTR_INDEX_189 = 18;
    public static final int ATTR_INDEX_190 = 2;
    public static final int ATTR_INDEX_191 = 4;
    public static final int ATTR_INDEX_192 = 4;
    public static final int ATTR_INDEX_193 = 0;
    public static final int ATTR_INDEX_194 = 0;
    public static final int ATTR_INDEX_195 = 50;
    public static final int ATTR_INDEX_196 = 19;
    public static final int ATTR_INDEX_197 = 0;
    public static final int ATTR_INDEX_198 = 5;
    public static final int ATTR_INDEX_199 = 5;
    public static final int ATTR_INDEX_200 = 1;
    public static final int ATTR_INDEX_201 = 51;
    public static final int ATTR_INDEX_202 = 20;
    public static final int ATTR_INDEX_203 = 1;
    public static final int ATTR_INDEX_204 = 7;
    public static final int ATTR_INDEX_205 = 6;
    public static final int ATTR_INDEX_206 = 2;
    public static final int ATTR_INDEX_207 = 0;
    public static final int ATTR_INDEX_208 = 52;
    public static final int ATTR_INDEX_209 = 21;
    public static final int ATTR_INDEX_210 = 3;
    public static final int ATTR_INDEX_211 = 8;
    public static final int ATTR_INDEX_212 = 3;
    public static final int ATTR_INDEX_213 = 1;
    public static final int ATTR_INDEX_214 = 53;
    public static final int ATTR_INDEX_215 = 22;
    public static final int ATTR_INDEX_216 = 4;
    public static final int ATTR_INDEX_217 = 9;
    public static final int ATTR_INDEX_218 = 0;
    public static final int ATTR_INDEX_219 = 4;
    public static final int ATTR_INDEX_220 = 2;
    public static final int ATTR_INDEX_221 = 54;
    public static final int ATTR_INDEX_222 = 23;
    /**
     * A value of 5 is exactly the last position of ATTRS_5, which holds six ids and yields
     * 2130969797 there. The same value lands in the middle of longer arrays and is out of range
     * for any array of five ids or fewer.
     */
    public static final int ATTR_INDEX_223 = 5;
    public static final int ATTR_INDEX_224 = 10;
    public static final int ATTR_INDEX_225 = 1;
    public static final int ATTR_INDEX_226 = 5;
    public static final int ATTR_INDEX_227 = 3;
    public static final int ATTR_INDEX_228 = 55;
    public static final int ATTR_INDEX_229 = 24;
    public static final int ATTR_INDEX_230 = 6;
    public static final int ATTR_INDEX_231 = 2;
    public static final int ATTR_INDEX_232 = 0;
    public static final int ATTR_INDEX_233 = 6;
    public static final int ATTR_INDEX_234 = 4;
    public static final int ATTR_INDEX_235 = 56;
    public static final int ATTR_INDEX_236 = 25;
    public static final int ATTR_INDEX_237 = 7;
    public static final int ATTR_INDEX_238 = 0;
    public static final int ATTR_INDEX_239 = 9;
    public static final int ATTR_INDEX_240 = 5;
    public static final int ATTR_INDEX_241 = 57;
    public static final int ATTR_INDEX_242 = 26;
    public static final int ATTR_INDEX_243 = 8;
    public static final int ATTR_INDEX_244 = 0;
    public static final int ATTR_INDEX_245 = 1;
    public static final int ATTR_INDEX_246 = 0;
    public static final int ATTR_INDEX_247 = 10;
    public static final int ATTR_INDEX_248 = 6;
    public static final int ATTR_INDEX_249 = 58;
    public static final int ATTR_INDEX_250 = 9;
    public static final int ATTR_INDEX_251 = 1;
    public static final int ATTR_INDEX_252 = 2;
    public static final int ATTR_INDEX_253 = 1;
    public static final int ATTR_INDEX_254 = 7;
    public static final int ATTR_INDEX_255 = 59;
    public static final int ATTR_INDEX_256 = 1;
    public static final int ATTR_INDEX_257 = 10;
    public static final int ATTR_INDEX_258 = 2;
    public static final int ATTR_INDEX_259 = 3;
    public static final int ATTR_INDEX_260 = 2;
    public static final int ATTR_INDEX_261 = 2;
    public static final int ATTR_INDEX_262 = 8;
    public static final int ATTR_INDEX_263 = 60;
    public static final int ATTR_INDEX_264 = 2;
    public static final int ATTR_INDEX_265 = 11;
    public static final int ATTR_INDEX_266 = 3;
    public static final int ATTR_INDEX_267 = 4;
    public static final int ATTR_INDEX_268 = 3;
    public static final int ATTR_INDEX_269 = 9;
    public static final int ATTR_INDEX_270 = 61;
    public static final int ATTR_INDEX_271 = 3;
    public static final int ATTR_INDEX_272 = 12;
    public static final int ATTR_INDEX_273 = 4;
    public static final int ATTR_INDEX_274 = 5;
    public static final int ATTR_INDEX_275 = 0;
    public static final int ATTR_INDEX_276 = 4;
    public static final int ATTR_INDEX_277 = 10;
    /**
     * With ATTRS_132, position 64 holds 2130969616, the first of seven consecutive ids that run
     * from 2130969616 to 2130969622 at positions 64 to 70. Positions 62 and 63 in that array hold
     * 2130969556 and 2130969564.
     */
    public static final int ATTR_INDEX_278 = 64;
    public static final int ATTR_INDEX_279 = 0;
    public static final int ATTR_INDEX_280 = 4;
    public static final int ATTR_INDEX_281 = 13;
    public static final int ATTR_INDEX_282 = 6;
    public static final int ATTR_INDEX_283 = 0;
    public static final int ATTR_INDEX_284 = 5;
    public static final int ATTR_INDEX_285 = 11;
    public static final int ATTR_INDEX_286 = 65;
    public static final int ATTR_INDEX_287 = 1;
    public static final int ATTR_INDEX_288 = 5;
    public static final int ATTR_INDEX_289 = 14;
    public static final int ATTR_INDEX_290 = 7;
    public static final int ATTR_INDEX_291 = 1;
    public static final int ATTR_INDEX_292 = 0;
    public static final int ATTR_INDEX_293 = 6;
    public static final int ATTR_INDEX_294 = 12;
    public static final int ATTR_INDEX_295 = 66;
    public static final int ATTR_INDEX_296 = 2;
    public static final int ATTR_INDEX_297 = 6;
    public static final int ATTR_INDEX_298 = 15;
    public static final int ATTR_INDEX_299 = 0;
    public static final int ATTR_INDEX_300 = 8;
    public static final int ATTR_INDEX_301 = 2;
    public static final int ATTR_INDEX_302 = 1;
    public static final int ATTR_INDEX_303 = 13;
    public static final int ATTR_INDEX_304 = 67;
    public static final int ATTR_INDEX_305 = 3;
    public static final int ATTR_INDEX_306 = 7;
    public static final int ATTR_INDEX_307 = 16;
    public static final int ATTR_INDEX_308 = 0;
    public static final int ATTR_INDEX_309 = 1;
    public static final int ATTR_INDEX_310 = 9;
    public static final int ATTR_INDEX_311 = 3;
    public static final int ATTR_INDEX_312 = 2;
    public static final int ATTR_INDEX_313 = 14;
    public static final int ATTR_INDEX_314 = 68;
    public static final int ATTR_INDEX_315 = 4;
    public static final int ATTR_INDEX_316 = 8;
    public static final int ATTR_INDEX_317 = 17;
    public static final int ATTR_INDEX_318 = 1;
    public static final int ATTR_INDEX_319 = 2;
    public static final int ATTR_INDEX_320 = 4;
    public static final int ATTR_INDEX_321 = 3;
    public static final int ATTR_INDEX_322 = 15;
    public static final int ATTR_INDEX_323 = 69;
    public static final int ATTR_INDEX_324 = 5;
    public static final int ATTR_INDEX_325 = 18;
    public static final int ATTR_INDEX_326 = 3;
    public static final int ATTR_INDEX_327 = 0;
    public static final int ATTR_INDEX_328 = 4;
    public static final int ATTR_INDEX_329 = 0;
    public static final int ATTR_INDEX_330 = 16;
    public static final int ATTR_INDEX_331 = 70;
    public static final int ATTR_INDEX_332 = 6;
    public static final int ATTR_INDEX_333 = 19;
    public static final int ATTR_INDEX_334 = 0;
    public static final int ATTR_INDEX_335 = 4;
    public static final int ATTR_INDEX_336 = 1;
    public static final int ATTR_INDEX_337 = 5;
    public static final int ATTR_INDEX_338 = 1;
    public static final int ATTR_INDEX_339 = 17;
    public static final int ATTR_INDEX_340 = 71;
    public static final int ATTR_INDEX_341 = 7;
    public static final int ATTR_INDEX_342 = 0;
    public static final int ATTR_INDEX_343 = 20;
    public static final int ATTR_INDEX_344 = 1;
    public static final int ATTR_INDEX_345 = 5;
    public static final int ATTR_INDEX_346 = 2;
    public static final int ATTR_INDEX_347 = 6;
    public static final int ATTR_INDEX_348 = 2;
    public static final int ATTR_INDEX_349 = 18;
    public static final int ATTR_INDEX_350 = 72;
    public static final int ATTR_INDEX_351 = 8;
    public static final int ATTR_INDEX_352 = 1;
    public static final int ATTR_INDEX_353 = 21;
    public static final int ATTR_INDEX_354 = 2;
    public static final int ATTR_INDEX_355 = 6;
    public static final int ATTR_INDEX_356 = 3;
    public static final int ATTR_INDEX_357 = 7;
    public static final int ATTR_INDEX_358 = 3;
    public static final int ATTR_INDEX_359 = 19;
    /**
     * 73 is the largest value among all the constants. It reaches exactly the last entry of
     * ATTRS_132, which holds 74 ids and ends with 2130969650. It is also in range for the longer
     * ATTRS_19, ATTRS_38, ATTRS_39, ATTRS_41 and ATTRS_66, and any shorter array would be overrun.
     */
    public static final int ATTR_INDEX_360 = 73;
    public static final int ATTR_INDEX_361 = 2;
    public static final int ATTR_INDEX_362 = 22;
    public static final int ATTR_INDEX_363 = 3;
    public static final int ATTR_INDEX_364 = 4;
    public static final int ATTR_INDEX_365 = 8;
    public static final int ATTR_INDEX_366 = 4;
    public static final int ATTR_INDEX_367 = 20;
    public static final int ATTR_INDEX_368 = 23;
    public static final int ATTR_INDEX_369 = 4;
    public static final int ATTR_INDEX_370 = 0;
    public static final int ATTR_INDEX_371 = 5;
    public static final int ATTR_INDEX_372 = 9;
    public static final int ATTR_INDEX_373 = 5;
    public static final int ATTR_INDEX_374 = 21;
    public static final int ATTR_INDEX_375 = 0;
    public static final int ATTR_INDEX_376 = 0;
    public static final int ATTR_INDEX_377 = 0;
    public static final int ATTR_INDEX_378 = 24;
    public static final int ATTR_INDEX_379 = 5;
    public static final int ATTR_INDEX_380 = 1;
    public static final int ATTR_INDEX_381 = 6;
    public static final int ATTR_INDEX_382 = 10;
    public static final int ATTR_INDEX_383 = 6;
    public static final int ATTR_INDEX_384 = 22;
    public static final int ATTR_INDEX_385 = 1;
    public static final int ATTR_INDEX_386 = 1;
    public static final int ATTR_INDEX_387 = 1;
    public static final int ATTR_INDEX_388 = 25;
    public static final int ATTR_INDEX_389 = 6;
    public static final int ATTR_INDEX_390 = 2;
    public static final int ATTR_INDEX_391 = 7;
    public static final int ATTR_INDEX_392 = 11;
    public static final int ATTR_INDEX_393 = 7;
    public static final int ATTR_INDEX_394 = 23;
    public static final int ATTR_INDEX_395 = 2;
    public static final int ATTR_INDEX_396 = 2;
    public static final int ATTR_INDEX_397 = 2;
    public static final int ATTR_INDEX_398 = 26;
    public static final int ATTR_INDEX_399 = 7;
    public static final int ATTR_INDEX_400 = 3;
    public static final int ATTR_INDEX_401 = 11;
    public static final int ATTR_INDEX_402 = 12;
    public static final int ATTR_INDEX_403 = 8;
    public static final int ATTR_INDEX_404 = 24;
    public static final int ATTR_INDEX_405 = 3;
    public static final int ATTR_INDEX_406 = 27;
    public static final int ATTR_INDEX_407 = 8;
    public static final int ATTR_INDEX_408 = 4;
    public static final int ATTR_INDEX_409 = 12;
    public static final int ATTR_INDEX_410 = 9;
    /**
     * 25 fits any array of 26 or more ids, such as ATTRS_20 and ATTRS_129 with 27 each. ATTRS_118
     * holds exactly 25 ids, so position 25 lies one past its end.
     */
    public static final int ATTR_INDEX_411 = 25;
    /**
     * Every non-empty array here lists its ids in ascending numeric order, so a new id belongs at
     * its sorted place. Inserting it there moves each later entry up one position. Every index
     * constant meant for that array that pointed at or past the insertion point must then grow by
     * one. ATTRS_1 holds 29 ids, at positions 0 to 28.
     */
    public static final int[] ATTRS_1 = new int[] { 2130968655, 2130968662, 2130968663, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968950, 2130968970, 2130968971, 2130969003, 2130969123, 2130969131, 2130969139, 2130969140, 2130969144, 2130969163, 2130969186, 2130969312, 2130969444, 2130969497, 2130969505, 2130969506, 2130969643, 2130969647, 2130969783, 2130969797 };
    /**
     * A one-element array accepts only position 0. Like every array here it is public static
     * final, which fixes the reference but not the contents. An assignment such as ATTRS_2[0] = x
     * compiles, and every reader would see the new value because they all share this one instance.
     */
    public static final int[] ATTRS_2 = new int[] { 16842931 };
    /**
     * The id 16843071 also appears inside longer arrays at different places: position 0 in
     * ATTRS_27 and position 11 in ATTRS_38. The position used to read it depends on which array
     * made the request, not on the id itself.
     */
    public static final int[] ATTRS_3 = new int[] { 16843071 };
    /**
     * An empty array has length 0, so no index constant is in range for it. Any position, even 0,
     * is out of bounds against it.
     */
    public static final int[] ATTRS_4 = new int[0];
    public static final int[] ATTRS_5 = new int[] { 2130968655, 2130968662, 2130968818, 2130969123, 2130969647, 2130969797 };
    public static final int[] ATTRS_6 = new int[] { 2130969030, 2130969169 };
    public static final int[] ATTRS_7 = new int[] { 16842994, 2130968733, 2130968736, 2130969301, 2130969302, 2130969440, 2130969576, 2130969594 };
    /**
     * ATTRS_8 and ATTRS_123 list the same six ids in the same order, so a position selects the
     * same id in both. They are still two separate array objects: == between them is false, and a
     * change to an element of one does not reach the other.
     */
    public static final int[] ATTRS_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ATTRS_9 = new int[] { 16842960, 16843161 };
    public static final int[] ATTRS_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] ATTRS_11 = new int[] { 16842964, 16843919, 16844096, 2130969003, 2130969031, 2130969290, 2130969291, 2130969292, 2130969633 };
    public static final int[] ATTRS_12 = new int[] { 2130969624, 2130969625, 2130969629, 2130969630 };
    public static final int[] ATTRS_13 = new int[] { 2130969286, 2130969287, 2130969288 };
    /**
     * Like ATTRS_4 this array is empty. Each new int[0] expression creates its own object, so
     * ATTRS_4 == ATTRS_14 is false, while Arrays.equals reports the two as equal.
     */
    public static final int[] ATTRS_14 = new int[0];
    public static final int[] ATTRS_15 = new int[] { 16843033, 2130969613, 2130969780, 2130969781 };
    public static final int[] ATTRS_16 = new int[] { 16843074, 2130969773, 2130969774, 2130969775 };
    public static final int[] ATTRS_17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * ATTRS_18 holds 22 ids. It shares 2130969099, 2130969108, 2130969691 and 2130969746 with
     * ATTRS_130, but they sit at positions 16, 17, 20 and 21 here and at positions 12 to 15 there.
     */
    public static final int[] ATTRS_18 = new int[] { 16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130969007, 2130969063, 2130969099, 2130969108, 2130969215, 2130969294, 2130969691, 2130969746 };
    /**
     * ATTRS_19 is the longest array here, with 127 ids at positions 0 to 126, so every index
     * constant, up to the maximum of 73, is in range for it. It opens with 16842839 and 16842926
     * and then has long unbroken runs, such as 2130968578 to 2130968590 and 2130969858 to
     * 2130969867.
     */
    public static final int[] ATTRS_19 = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968622, 2130968623, 2130968624, 2130968625, 2130968645, 2130968705, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739, 2130968765, 2130968776, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837, 2130968838, 2130968863, 2130968865, 2130968887, 2130968918, 2130968967, 2130968968, 2130968969, 2130968973, 2130968978, 2130968996, 2130968997, 2130969000, 2130969001, 2130969002, 2130969139, 2130969157, 2130969297, 2130969298, 2130969299, 2130969300, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969471, 2130969472, 2130969473, 2130969496, 2130969498, 2130969513, 2130969515, 2130969516, 2130969517, 2130969549, 2130969550, 2130969551, 2130969552, 2130969604, 2130969605, 2130969656, 2130969714, 2130969716, 2130969717, 2130969718, 2130969720, 2130969721, 2130969722, 2130969723, 2130969734, 2130969735, 2130969800, 2130969801, 2130969803, 2130969804, 2130969844, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867 };
    public static final int[] ATTRS_20 = new int[] { 2130968643, 2130968656, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130969141, 2130969142, 2130969214, 2130969371, 2130969375, 2130969450, 2130969452, 2130969842, 2130969843 };
    public static final int[] ATTRS_21 = new int[] { 16843065, 2130969128, 2130969164, 2130969384, 2130969569, 2130969571, 2130969813, 2130969816, 2130969821 };
    public static final int[] ATTRS_22 = new int[] { 2130968621, 2130968664, 2130969003, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969132, 2130969380, 2130969443, 2130969463, 2130969465, 2130969466, 2130969527 };
    public static final int[] ATTRS_23 = new int[] { 16843072, 2130968893, 2130969180, 2130969556, 2130969564 };
    public static final int[] ATTRS_24 = new int[] { 16843039, 16843040, 16843840, 2130968664, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130968700, 2130969116, 2130969318, 2130969319, 2130969320, 2130969463, 2130969465, 2130969466, 2130969470, 2130969556, 2130969564, 2130969568 };
    public static final int[] ATTRS_25 = new int[] { 2130968626 };
    public static final int[] ATTRS_26 = new int[] { 2130969512, 2130969567 };
    public static final int[] ATTRS_27 = new int[] { 16843071, 16843072, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968909, 2130968910, 2130968912, 2130968913, 2130968915 };
    public static final int[] ATTRS_28 = new int[] { 16843016, 2130968762, 2130968763, 2130968764 };
    public static final int[] ATTRS_29 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968768, 2130968769, 2130968773, 2130968774, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968792, 2130968793, 2130968794, 2130968796, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130969019, 2130969129, 2130969145, 2130969149, 2130969531, 2130969556, 2130969564, 2130969573, 2130969736, 2130969751 };
    public static final int[] ATTRS_30 = new int[] { 2130968767, 2130968788, 2130968789, 2130968790, 2130969553, 2130969595, 2130969596 };
    public static final int[] ATTRS_31 = new int[] { 2130969165, 2130969167, 2130969168 };
    public static final int[] ATTRS_32 = new int[] { 2130968807, 2130968810 };
    public static final int[] ATTRS_33 = new int[] { 2130968808, 2130969349, 2130969554 };
    public static final int[] ATTRS_34 = new int[] { 2130968822, 2130968823, 2130968824, 2130968916, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969048, 2130969110, 2130969374, 2130969538, 2130969540, 2130969634, 2130969783, 2130969785, 2130969786, 2130969793, 2130969796, 2130969799 };
    public static final int[] ATTRS_35 = new int[] { 2130969224, 2130969225 };
    public static final int[] ATTRS_36 = new int[] { 16843173, 16843551, 16844359, 2130968627, 2130969210 };
    public static final int[] ATTRS_37 = new int[] { 16843015, 2130968730, 2130968740, 2130968741 };
    /**
     * ATTRS_38 and ATTRS_41 share long stretches of ids but not positions. ATTRS_41 adds 16843189
     * and 16843190 right after 16843072, so 16843551 sits at position 13 in ATTRS_38 and at
     * position 15 in ATTRS_41. A position worked out for one cannot be reused with the other, even
     * where the surrounding ids match. ATTRS_38 holds 124 ids.
     */
    public static final int[] ATTRS_38 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968686, 2130968687, 2130968688, 2130968761, 2130968898, 2130968899, 2130968982, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969119, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969284, 2130969289, 2130969434, 2130969435, 2130969479, 2130969486, 2130969494, 2130969507, 2130969508, 2130969509, 2130969824, 2130969826, 2130969828, 2130969849 };
    /**
     * ATTRS_39 opens with 16842948 like ATTRS_38. It then lists 16842965 to 16842969, which
     * ATTRS_38 does not contain. From position 1 onward, the two arrays disagree about where each
     * shared id lies.
     */
    public static final int[] ATTRS_39 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687, 2130968688, 2130968761, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968895, 2130968898, 2130968899, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969119, 2130969218, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969284, 2130969285, 2130969289 };
    public static final int[] ATTRS_40 = new int[] { 2130968901, 2130969490 };
    /**
     * ATTRS_41 holds 122 ids. In its run from 2130969226 to 2130969281 it lacks 2130969244 and
     * 2130969267, which ATTRS_38 contains. Each id after one of those gaps is therefore one or two
     * positions lower here than the run's start would suggest.
     */
    public static final int[] ATTRS_41 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968686, 2130968687, 2130968688, 2130968761, 2130968894, 2130968898, 2130968899, 2130968966, 2130968982, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969119, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969268, 2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969284, 2130969289, 2130969434, 2130969435, 2130969479, 2130969486, 2130969494, 2130969509, 2130969826, 2130969828 };
    public static final int[] ATTRS_42 = new int[] { 2130969209, 2130969632 };
    public static final int[] ATTRS_43 = new int[] { 16842931, 2130969221, 2130969222, 2130969223, 2130969272, 2130969282, 2130969283 };
    public static final int[] ATTRS_44 = new int[] { 2130968642, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968951, 2130968952, 2130968953, 2130969382 };
    public static final int[] ATTRS_45 = new int[] { 2130968639, 2130968640, 2130968683, 2130968830, 2130968987, 2130969115, 2130969603, 2130969757 };
    /**
     * The single id 2130969003 also stands at position 1 of ATTRS_47 and position 2 of ATTRS_22.
     * This array and those longer ones reach the same id through different positions.
     */
    public static final int[] ATTRS_46 = new int[] { 2130969003 };
    public static final int[] ATTRS_47 = new int[] { 2130968821, 2130969003, 2130969041, 2130969042, 2130969129, 2130969573, 2130969586 };
    public static final int[] ATTRS_48 = new int[] { 2130968689, 2130968690 };
    public static final int[] ATTRS_49 = new int[] { 16842766, 2130968664, 2130968665, 2130968704, 2130969003, 2130969019, 2130969056, 2130969057, 2130969129, 2130969143, 2130969373, 2130969504, 2130969531, 2130969556, 2130969564, 2130969573, 2130969836 };
    /**
     * ATTRS_50 matches the first entry of ATTRS_48, so position 0 means 2130968689 in both.
     * Position 1 exists only in ATTRS_48, where it holds 2130968690.
     */
    public static final int[] ATTRS_50 = new int[] { 2130968689 };
    public static final int[] ATTRS_51 = new int[] { 2130969197, 2130969295 };
    public static final int[] ATTRS_52 = new int[] { 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106 };
    public static final int[] ATTRS_53 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969098, 2130969107, 2130969108, 2130969109, 2130969833 };
    public static final int[] ATTRS_54 = new int[] { 16843017, 16843264, 2130969112 };
    /**
     * ATTRS_55 and ATTRS_56 differ only by 16842960 in the middle. That moves 16842961 from
     * position 2 here to position 1 in ATTRS_56. A position of 2 is valid for ATTRS_55 and one
     * past the end of ATTRS_56.
     */
    public static final int[] ATTRS_55 = new int[] { 16842755, 16842960, 16842961 };
    public static final int[] ATTRS_56 = new int[] { 16842755, 16842961 };
    public static final int[] ATTRS_57 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] ATTRS_58 = new int[] { 16843173, 16844052 };
    public static final int[] ATTRS_59 = new int[] { 2130968629, 2130968701, 2130968723, 2130968917, 2130968939, 2130969158, 2130969159, 2130969160, 2130969161, 2130969461, 2130969533, 2130969534, 2130969535, 2130969851 };
    public static final int[] ATTRS_60 = new int[] { 2130969318, 2130969319, 2130969320, 2130969463, 2130969465, 2130969466, 2130969468, 2130969470 };
    public static final int[] ATTRS_61 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969113, 2130969434, 2130969436, 2130969824, 2130969826, 2130969828 };
    /**
     * ATTRS_62 and ATTRS_64 both hold 21 ids and agree on positions 0 to 15. From position 16 they
     * diverge: ATTRS_62 runs 2130969853 to 2130969857, while ATTRS_64 runs 2130969852 to
     * 2130969856. Position 16 therefore holds 2130969853 here and 2130969852 there.
     */
    public static final int[] ATTRS_62 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969113, 2130969434, 2130969436, 2130969826, 2130969828, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857 };
    public static final int[] ATTRS_63 = new int[] { 2130968943, 2130968982, 2130969113, 2130969207, 2130969436, 2130969479, 2130969481, 2130969482, 2130969483, 2130969484, 2130969597, 2130969826 };
    public static final int[] ATTRS_64 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969113, 2130969434, 2130969436, 2130969826, 2130969828, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856 };
    public static final int[] ATTRS_65 = new int[] { 2130969113, 2130969436, 2130969437, 2130969438, 2130969453, 2130969455, 2130969456, 2130969830, 2130969831, 2130969832, 2130969846, 2130969847, 2130969848 };
    /**
     * ATTRS_66 holds 76 ids, so the largest index constant, 73, is within range. Its run from
     * 2130969226 to 2130969289 lacks 2130969260, 2130969272, 2130969282, 2130969283 and 2130969285
     * through 2130969288. A position in that run cannot be found by subtracting 2130969226 from an
     * id.
     */
    public static final int[] ATTRS_66 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968686, 2130968687, 2130968688, 2130968761, 2130968898, 2130968899, 2130969119, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969284, 2130969289, 2130969372, 2130969377, 2130969383, 2130969387 };
    public static final int[] ATTRS_67 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968971, 2130968976, 2130969378, 2130969572 };
    public static final int[] ATTRS_68 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ATTRS_69 = new int[] { 2130969162, 2130969166 };
    public static final int[] ATTRS_70 = new int[] { 16843436, 16843437 };
    public static final int[] ATTRS_71 = new int[] { 2130968657, 2130968658, 2130968659, 2130968660, 2130968664 };
    public static final int[] ATTRS_72 = new int[] { 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326 };
    public static final int[] ATTRS_73 = new int[] { 16843296, 16843916, 2130968995, 2130969590, 2130969591, 2130969592, 2130969593 };
    public static final int[] ATTRS_74 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968927, 2130969003, 2130969144, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969531, 2130969556, 2130969564, 2130969635, 2130969636, 2130969798 };
    public static final int[] ATTRS_75 = new int[] { 16842766, 2130968766, 2130969553, 2130969596 };
    public static final int[] ATTRS_76 = new int[] { 16843277, 2130968664, 2130968954, 2130968955, 2130968956, 2130968957, 2130969449, 2130969514, 2130969872, 2130969873, 2130969874 };
    public static final int[] ATTRS_77 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969178, 2130969190, 2130969191, 2130969198, 2130969199, 2130969204 };
    public static final int[] ATTRS_78 = new int[] { 16843237, 2130968745, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130969531, 2130969556, 2130969564, 2130969626, 2130969635, 2130969636 };
    public static final int[] ATTRS_79 = new int[] { 16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740, 2130968760, 2130968775, 2130969020, 2130969027, 2130969838 };
    public static final int[] ATTRS_80 = new int[] { 2130969627, 2130969628 };
    public static final int[] ATTRS_81 = new int[] { 2130968972, 2130968974, 2130968975, 2130968977, 2130969216 };
    public static final int[] ATTRS_82 = new int[] { 2130968740, 2130969838 };
    /**
     * The pair 2130969556 and 2130969564 that makes up ATTRS_83 also appears side by side in many
     * longer arrays. It sits at positions 3 and 4 of ATTRS_23, and at positions 37 and 38 of
     * ATTRS_29.
     */
    public static final int[] ATTRS_83 = new int[] { 2130969556, 2130969564 };
    public static final int[] ATTRS_84 = new int[] { 2130969760, 2130969761, 2130969762, 2130969763, 2130969817, 2130969818, 2130969819 };
    /**
     * ATTRS_85 and ATTRS_86 differ only in their first id. They share 16844159 at position 1 and
     * 2130969294 at position 2, so positions 1 and 2 select the same ids in both arrays.
     */
    public static final int[] ATTRS_85 = new int[] { 16843958, 16844159, 2130969294 };
    public static final int[] ATTRS_86 = new int[] { 16842804, 16844159, 2130969294 };
    public static final int[] ATTRS_87 = new int[] { 2130968664, 2130968809, 2130969208 };
    public static final int[] ATTRS_88 = new int[] { 2130969313, 2130969315, 2130969443, 2130969644, 2130969784 };
    public static final int[] ATTRS_89 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * ATTRS_90 holds 23 ids. It shares 16842766, 16842960, 16843156, 16843230 and 16843231 with
     * ATTRS_89. Those ids are at positions 0 to 4 in ATTRS_89 but at positions 1, 2, 4, 5 and 6
     * here.
     */
    public static final int[] ATTRS_90 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968628, 2130968902, 2130969150, 2130969151, 2130969451, 2130969570, 2130969806 };
    public static final int[] ATTRS_91 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969503, 2130969637 };
    public static final int[] ATTRS_92 = new int[] { 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393 };
    public static final int[] ATTRS_93 = new int[] { 2130968630, 2130968633, 2130968982, 2130969433, 2130969435, 2130969479, 2130969507, 2130969508, 2130969509, 2130969826 };
    public static final int[] ATTRS_94 = new int[] { 2130969454, 2130969457 };
    public static final int[] ATTRS_95 = new int[] { 2130968637, 2130968940, 2130969218, 2130969394, 2130969434, 2130969574 };
    public static final int[] ATTRS_96 = new int[] { 2130968958, 2130969219 };
    public static final int[] ATTRS_97 = new int[] { 2130969688, 2130969689, 2130969690 };
    public static final int[] ATTRS_98 = new int[] { 16843093, 16843097, 16843173, 2130969317, 2130969556 };
    public static final int[] ATTRS_99 = new int[] { 2130968614, 2130968664, 2130969003, 2130969176, 2130969177, 2130969182, 2130969183, 2130969187, 2130969188, 2130969189, 2130969201, 2130969202, 2130969203, 2130969204, 2130969213, 2130969379 };
    public static final int[] ATTRS_100 = new int[] { 2130969122, 2130969185, 2130969381, 2130969463, 2130969468, 2130969470, 2130969556, 2130969564 };
    public static final int[] ATTRS_101 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968707, 2130968974, 2130968975, 2130968993, 2130969003, 2130969122, 2130969177, 2130969179, 2130969181, 2130969182, 2130969183, 2130969184, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969200, 2130969202, 2130969204, 2130969205, 2130969379, 2130969556, 2130969564, 2130969638, 2130969639, 2130969640, 2130969641, 2130969807 };
    public static final int[] ATTRS_102 = new int[] { 2130968806, 2130969687 };
    public static final int[] ATTRS_103 = new int[] { 2130968644, 2130968979, 2130968980, 2130968981, 2130969293, 2130969368, 2130969376, 2130969439, 2130969447, 2130969459, 2130969532, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969808, 2130969809, 2130969810 };
    public static final int[] ATTRS_104 = new int[] { 16843126, 16843465, 2130969460 };
    public static final int[] ATTRS_105 = new int[] { 2130969623 };
    public static final int[] ATTRS_106 = new int[] { 16842972, 16843551, 2130969260, 2130969434, 2130969849 };
    public static final int[] ATTRS_107 = new int[] { 2130969349 };
    public static final int[] ATTRS_108 = new int[] { 2130969385, 2130969841 };
    public static final int[] ATTRS_109 = new int[] { 2130969462, 2130969469 };
    public static final int[] ATTRS_110 = new int[] { 16842948, 16842987, 16842993, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969220, 2130969530, 2130969602, 2130969614 };
    public static final int[] ATTRS_111 = new int[] { 2130969170 };
    public static final int[] ATTRS_112 = new int[] { 2130968696 };
    public static final int[] ATTRS_113 = new int[] { 16842804, 16843087, 16843088, 2130968664, 2130968959, 2130968961, 2130969003, 2130969111, 2130969130, 2130969443, 2130969635, 2130969636, 2130969782 };
    public static final int[] ATTRS_114 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632, 2130968646, 2130968654, 2130968664, 2130968811, 2130968892, 2130968960, 2130969118, 2130969122, 2130969130, 2130969152, 2130969217, 2130969510, 2130969511, 2130969546, 2130969547, 2130969548, 2130969642, 2130969651, 2130969837, 2130969850 };
    /**
     * The ten ids run from 2130968922 to 2130968932 without 2130968927. Positions 0 to 4 equal the
     * id minus 2130968922, and from position 5 on the id is one higher than that: position 5 holds
     * 2130968928, and position 8 holds 2130968931.
     */
    public static final int[] ATTRS_115 = new int[] { 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932 };
    public static final int[] ATTRS_116 = new int[] { 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969556, 2130969564, 2130969635, 2130969636 };
    public static final int[] ATTRS_117 = new int[] { 16843039, 16843040, 16843840, 2130968664, 2130968691, 2130968921, 2130969556, 2130969564 };
    public static final int[] ATTRS_118 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969120, 2130969121, 2130969211, 2130969212, 2130969386, 2130969758, 2130969759, 2130969764, 2130969765, 2130969766, 2130969770, 2130969771, 2130969772, 2130969776, 2130969777, 2130969778, 2130969813, 2130969814, 2130969815, 2130969820 };
    public static final int[] ATTRS_119 = new int[] { 2130969599, 2130969600, 2130969601 };
    public static final int[] ATTRS_120 = new int[] { 16843039, 2130968612, 2130968634, 2130968661, 2130968664, 2130968665, 2130969003, 2130969369, 2130969556, 2130969564 };
    public static final int[] ATTRS_121 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969497 };
    public static final int[] ATTRS_122 = new int[] { 16842960, 2130968900 };
    /**
     * Same contents as ATTRS_8. A position selects the same id in both only while the two arrays
     * stay identical.
     */
    public static final int[] ATTRS_123 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * 16843161 is also position 1 of ATTRS_9 and position 0 of ATTRS_10. This one-element array,
     * ATTRS_9 and ATTRS_10 reach that id through positions 0, 1 and 0 respectively.
     */
    public static final int[] ATTRS_124 = new int[] { 16843161 };
    public static final int[] ATTRS_125 = new int[] { 2130968962 };
    public static final int[] ATTRS_126 = new int[] { 16843044, 16843045, 16843074, 2130969575, 2130969607, 2130969654, 2130969655, 2130969657, 2130969767, 2130969768, 2130969769, 2130969812, 2130969822, 2130969823 };
    /**
     * 2130969838 is the last entry of ATTRS_79, at position 10, and of ATTRS_82, at position 1.
     * With ascending order, each of those arrays keeps its largest id at the end.
     */
    public static final int[] ATTRS_127 = new int[] { 2130969838 };
    public static final int[] ATTRS_128 = new int[] { 16842754, 16842994, 16843087 };
    /**
     * ATTRS_129 holds 27 ids from 2130969658 to 2130969686 but lacks 2130969680 and 2130969683.
     * Positions 0 to 21 run one by one from 2130969658. Position 22 then holds 2130969681, and the
     * last position, 26, holds 2130969686.
     */
    public static final int[] ATTRS_129 = new int[] { 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969681, 2130969682, 2130969684, 2130969685, 2130969686 };
    public static final int[] ATTRS_130 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969099, 2130969108, 2130969691, 2130969746 };
    public static final int[] ATTRS_131 = new int[] { 2130969741 };
    /**
     * ATTRS_132 holds exactly 74 ids, so its last position, 73, equals the largest index constant.
     * If that constant belongs with this array, removing any id would leave it one past the end.
     */
    public static final int[] ATTRS_132 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968941, 2130968942, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028, 2130969029, 2130969032, 2130969124, 2130969125, 2130969126, 2130969127, 2130969135, 2130969136, 2130969137, 2130969138, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969487, 2130969488, 2130969489, 2130969500, 2130969501, 2130969502, 2130969556, 2130969564, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969648, 2130969649, 2130969650 };
    public static final int[] ATTRS_133 = new int[] { 16842804, 2130969017, 2130969018 };
    /**
     * ATTRS_134 holds 30 ids and shares the run 2130968903 to 2130968908 with ATTRS_1. That run
     * sits at positions 5 to 10 here and at positions 3 to 8 in ATTRS_1.
     */
    public static final int[] ATTRS_134 = new int[] { 16842927, 16843072, 2130968731, 2130968819, 2130968820, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130969312, 2130969314, 2130969370, 2130969379, 2130969441, 2130969442, 2130969497, 2130969643, 2130969645, 2130969646, 2130969783, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969794, 2130969795 };
    public static final int[] ATTRS_135 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664 };
    public static final int[] ATTRS_136 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969824 };
    public static final int[] ATTRS_137 = new int[] { 16842960, 2130968652, 2130968896, 2130968897, 2130968998, 2130969219, 2130969431, 2130969479, 2130969615, 2130969825, 2130969827 };
    public static final int[] ATTRS_138 = new int[] { 2130968900, 2130969523, 2130969524, 2130969525, 2130969526 };
    public static final int[] ATTRS_139 = new int[] { 16842752, 16842970, 2130969464, 2130969467, 2130969756 };
    public static final int[] ATTRS_140 = new int[] { 16842964, 2130968664, 2130968665 };
    /**
     * 16842948 also opens ATTRS_38, ATTRS_39, ATTRS_41, ATTRS_66 and ATTRS_110, and sits at
     * position 1 in ATTRS_67. Position 0 here selects the same id as position 0 of those five
     * arrays.
     */
    public static final int[] ATTRS_141 = new int[] { 16842948 };
    /**
     * The last of the 142 arrays, with three ids at positions 0 to 2. 16842960 is also first in
     * ATTRS_9 and ATTRS_122. 16842994 opens ATTRS_7 but is at position 1 in ATTRS_128.
     */
    public static final int[] ATTRS_142 = new int[] { 16842960, 16842994, 16842995 };
}
