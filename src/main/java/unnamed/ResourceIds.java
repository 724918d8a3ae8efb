/*
 * Holds fixed lookup tables of integer ids: the int arrays are lists of ids, and the int constants
 * are small values from 0 to 71 that work as zero-based positions into such lists. There are no
 * methods and no state beyond these static fields, and the only constructor is private, so callers
 * read everything through the class name. No code here ties a constant to a particular array. The
 * caller picks the pair, and an index is meaningful only for an array that is long enough and
 * still ordered as it was when the value was chosen.
 */
package unnamed;

/** Attribute id arrays and the attribute indices into them. */
public final class ResourceIds {
	/**
	 * With 29 entries, valid positions here are 0 through 28. The same id can sit at different
	 * positions in different arrays, so a position means something only relative to one array. For
	 * example, 2130903457 is at position 12 here, at position 0 in styleableGroupH1 and at
	 * position 1 in styleableGroupI1. Inserting, removing or reordering an entry here shifts the
	 * position of every id after it.
	 */
	public static final int styleableGroupA[] = {2130903121, 2130903128, 2130903129, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903400, 2130903425, 2130903426, 2130903457, 2130903594, 2130903602, 2130903608, 2130903609, 2130903613, 2130903632, 2130903656, 2130903790, 2130903926, 2130903982, 2130903992, 2130903993, 2130904132, 2130904136, 2130904278, 2130904292};
	/**
	 * A single-entry array accepts only position 0. Reading position 1 or above throws
	 * ArrayIndexOutOfBoundsException rather than returning a default value.
	 */
	public static final int styleableGroupB[] = {16842931};
	public static final int styleableGroupC[] = {16843071};
	/**
	 * The length is 0, so a loop over this array runs no iterations and any index, 0 included,
	 * throws ArrayIndexOutOfBoundsException. styleableGroupZ is also empty, but each initializer
	 * creates its own array, so the two fields refer to separate objects.
	 */
	public static final int styleableGroupD[] = {};
	/**
	 * Five of these six ids also appear in styleableGroupA, but at other positions. 2130903594 is
	 * at position 3 here and at 13 there, so a position taken from one array cannot be reused for
	 * the other even when both hold the id.
	 */
	public static final int styleableGroupE[] = {2130903121, 2130903128, 2130903276, 2130903594, 2130904136, 2130904292};
	public static final int styleableGroupF[] = {2130903489, 2130903638};
	public static final int styleableGroupG[] = {16842994, 2130903186, 2130903189, 2130903779, 2130903780, 2130903921, 2130904066, 2130904074};
	/**
	 * styleableGroupH and styleableGroupQ5 hold the same six ids in the same order, yet each is a
	 * separate array. A comparison with == is false while java.util.Arrays.equals on the two is
	 * true, and writing to one leaves the other unchanged.
	 */
	public static final int styleableGroupH[] = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int styleableGroupI[] = {16842960, 16843161};
	/**
	 * 16843161 opens this array at position 0, but it sits at position 1 in styleableGroupI and
	 * alone at position 0 in styleableGroupR5.
	 */
	public static final int styleableGroupJ[] = {16843161, 16843849, 16843850, 16843851};
	public static final int styleableGroupK[] = {16842964, 16843919, 16844096, 2130903457, 2130903490, 2130903768, 2130903769, 2130903770, 2130904121};
	public static final int styleableGroupU[] = {2130904112, 2130904113, 2130904117, 2130904118};
	public static final int styleableGroupV[] = {2130903763, 2130903764, 2130903765};
	public static final int styleableGroupZ[] = {};
	public static final int styleableGroupAU[] = {16843033, 2130904099, 2130904275, 2130904276};
	public static final int styleableGroupBU[] = {16843074, 2130904271, 2130904272, 2130904273};
	public static final int styleableGroupCU[] = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int styleableGroupDU[] = {16842804, 2130903115, 2130903116, 2130903117, 2130903118, 2130903119, 2130903438, 2130903439, 2130903440, 2130903441, 2130903443, 2130903444, 2130903445, 2130903446, 2130903461, 2130903525, 2130903570, 2130903579, 2130903682, 2130903772, 2130904182, 2130904237};
	/**
	 * With 127 entries, positions 0 through 126 are valid, so every index constant in this class,
	 * the largest being 71, falls inside this array. The final modifier fixes only the reference,
	 * not the elements. Each field names one shared array, so a write to an element is seen by
	 * every other reader of that field.
	 */
	public static final int styleableGroupEU[] = {16842839, 16842926, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903057, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903084, 2130903090, 2130903091, 2130903092, 2130903093, 2130903113, 2130903159, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903191, 2130903192, 2130903218, 2130903229, 2130903289, 2130903290, 2130903291, 2130903293, 2130903294, 2130903295, 2130903296, 2130903315, 2130903317, 2130903328, 2130903371, 2130903421, 2130903422, 2130903423, 2130903428, 2130903433, 2130903450, 2130903451, 2130903454, 2130903455, 2130903456, 2130903608, 2130903626, 2130903775, 2130903776, 2130903777, 2130903778, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903952, 2130903953, 2130903954, 2130903981, 2130903983, 2130904002, 2130904004, 2130904005, 2130904006, 2130904036, 2130904039, 2130904040, 2130904041, 2130904086, 2130904087, 2130904143, 2130904205, 2130904207, 2130904208, 2130904209, 2130904211, 2130904212, 2130904213, 2130904214, 2130904225, 2130904226, 2130904296, 2130904297, 2130904299, 2130904300, 2130904341, 2130904355, 2130904356, 2130904357, 2130904358, 2130904359, 2130904360, 2130904361, 2130904362, 2130904363, 2130904364};
	public static final int styleableGroupFU[] = {2130903122, 2130903132, 2130903133, 2130903135, 2130903136, 2130903137, 2130903610, 2130903611, 2130903848, 2130903933, 2130904339, 2130904340};
	public static final int styleableGroupSU[] = {16843065, 2130903599, 2130903633, 2130903863, 2130904058, 2130904060, 2130904308, 2130904311, 2130904316};
	public static final int styleableGroupTU[] = {2130903089, 2130903130, 2130903457, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903603, 2130903857, 2130903925, 2130903945, 2130903947, 2130903948, 2130904016};
	public static final int styleableGroupUU[] = {16843072, 2130903346, 2130903650};
	public static final int styleableGroupVU[] = {16843039, 16843040, 16843840, 2130903130, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903151, 2130903152, 2130903153, 2130903154, 2130903587, 2130903795, 2130903796, 2130903797, 2130903945, 2130903947, 2130903948, 2130903951, 2130904045, 2130904053, 2130904057};
	public static final int styleableGroupT0[] = {2130903094};
	public static final int styleableGroupU0[] = {2130904001, 2130904056};
	public static final int styleableGroupV0[] = {16843071, 16843072, 2130903195, 2130903196, 2130903197, 2130903199, 2130903200, 2130903201, 2130903362, 2130903363, 2130903365, 2130903366, 2130903368};
	public static final int styleableGroupW0[] = {16843016, 2130903215, 2130903216, 2130903217};
	public static final int styleableGroupX0[] = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903221, 2130903222, 2130903226, 2130903227, 2130903230, 2130903231, 2130903232, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903245, 2130903246, 2130903247, 2130903249, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903473, 2130903600, 2130903614, 2130903618, 2130904022, 2130904045, 2130904053, 2130904063, 2130904227, 2130904242};
	public static final int styleableGroupM1[] = {2130903220, 2130903241, 2130903242, 2130903243, 2130904042, 2130904075, 2130904076};
	public static final int styleableGroupN1[] = {2130903634, 2130903636, 2130903637};
	public static final int styleableGroupO1[] = {2130903265, 2130903268};
	public static final int styleableGroupR1[] = {2130903266, 2130903827, 2130904043};
	public static final int styleableGroupV1[] = {2130903280, 2130903281, 2130903282, 2130903369, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903507, 2130903581, 2130903851, 2130904030, 2130904032, 2130904122, 2130904278, 2130904280, 2130904281, 2130904288, 2130904291, 2130904295};
	public static final int styleableGroupW1[] = {2130903693, 2130903694};
	public static final int styleableGroupX1[] = {16843173, 16843551, 16844359, 2130903095, 2130903678};
	public static final int styleableGroupY1[] = {16843015, 2130903183, 2130903193, 2130903194};
	/**
	 * styleableGroupZ1, styleableGroupA1 and styleableGroupC1 share long runs of ids, but each
	 * adds or drops a few entries before and inside those runs, so shared ids land at different
	 * positions. 2130903714 is at position 74 here and at 77 in styleableGroupC1. There, 16843189,
	 * 16843190, 2130903347 and 2130903419 come earlier and 2130903713 is absent, a net shift of
	 * three.
	 */
	public static final int styleableGroupZ1[] = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903140, 2130903141, 2130903142, 2130903214, 2130903351, 2130903352, 2130903437, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903590, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903754, 2130903767, 2130903915, 2130903916, 2130903960, 2130903968, 2130903974, 2130903996, 2130903997, 2130903998, 2130904319, 2130904322, 2130904325, 2130904346};
	public static final int styleableGroupA1[] = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903140, 2130903141, 2130903142, 2130903214, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903348, 2130903351, 2130903352, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903590, 2130903686, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903754, 2130903762, 2130903767};
	public static final int styleableGroupB1[] = {2130903354, 2130903973};
	/**
	 * A position inside a run of near-consecutive ids cannot be found by subtracting the run's
	 * first id. Here 2130903713 and 2130903736 are missing, so 2130903714 follows 2130903712
	 * directly and every later id in the run is one or two places earlier than the arithmetic
	 * would suggest.
	 */
	public static final int styleableGroupC1[] = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903140, 2130903141, 2130903142, 2130903214, 2130903347, 2130903351, 2130903352, 2130903419, 2130903437, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903590, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903737, 2130903738, 2130903739, 2130903740, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903754, 2130903767, 2130903915, 2130903916, 2130903960, 2130903968, 2130903974, 2130903998, 2130904322, 2130904325};
	public static final int styleableGroupD1[] = {2130903677, 2130904120};
	public static final int styleableGroupE1[] = {16842931, 2130903689, 2130903690, 2130903692, 2130903741, 2130903752, 2130903753};
	public static final int styleableGroupF1[] = {2130903111, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903401, 2130903402, 2130903403, 2130903859};
	public static final int styleableGroupG1[] = {2130903109, 2130903110, 2130903139, 2130903288, 2130903442, 2130903586, 2130904085, 2130904248};
	public static final int styleableGroupH1[] = {2130903457};
	public static final int styleableGroupI1[] = {2130903279, 2130903457, 2130903500, 2130903501, 2130903600, 2130904063, 2130904067};
	public static final int styleableGroupJ1[] = {2130903143, 2130903144};
	/**
	 * styleableGroupM1 and styleableGroupM1_ are distinct fields with different contents and no id
	 * in common. M1 has 7 entries and M1_ has 17, so position 10 exists only in M1_ and throws
	 * ArrayIndexOutOfBoundsException on M1. Confusing the two names changes both the length and
	 * the ids read.
	 */
	public static final int styleableGroupM1_[] = {16842766, 2130903130, 2130903131, 2130903158, 2130903457, 2130903473, 2130903515, 2130903516, 2130903600, 2130903612, 2130903850, 2130903989, 2130904022, 2130904045, 2130904053, 2130904063, 2130904334};
	public static final int styleableGroupN1_[] = {2130903143};
	public static final int styleableGroupP1[] = {2130903667, 2130903773};
	public static final int styleableGroupQ1[] = {2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577};
	/**
	 * styleableGroupR1 has 3 entries and styleableGroupR1_ has 10, so a position from 3 to 9 is
	 * valid only for the underscored field.
	 */
	public static final int styleableGroupR1_[] = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903569, 2130903578, 2130903579, 2130903580, 2130904331};
	public static final int styleableGroupS1[] = {16843017, 16843264, 2130903583};
	public static final int styleableGroupW1_[] = {16842755, 16842960, 16842961};
	/**
	 * These ids are styleableGroupW1_ without its middle entry, so 16842961 is at position 2 there
	 * and at position 1 here.
	 */
	public static final int styleableGroupX1_[] = {16842755, 16842961};
	public static final int styleableGroupY1_[] = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static final int styleableGroupZ1_[] = {16843173, 16844052};
	public static final int styleableGroupA2[] = {2130903097, 2130903155, 2130903177, 2130903370, 2130903391, 2130903627, 2130903628, 2130903629, 2130903630, 2130903943, 2130904024, 2130904025, 2130904027, 2130904348};
	public static final int styleableGroupB2[] = {2130903795, 2130903796, 2130903797, 2130903945, 2130903947, 2130903948, 2130903951};
	public static final int styleableGroupC2[] = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903393, 2130903584, 2130903915, 2130903917, 2130904319, 2130904322, 2130904325};
	public static final int styleableGroupD2[] = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903393, 2130903584, 2130903915, 2130903917, 2130904322, 2130904325, 2130904350, 2130904351, 2130904352, 2130904353, 2130904354};
	public static final int styleableGroupE2[] = {2130903393, 2130903437, 2130903584, 2130903675, 2130903917, 2130903960, 2130903963, 2130903964, 2130903965, 2130903966, 2130904078, 2130904322};
	/**
	 * The first 16 entries match styleableGroupD2 exactly, but this array then inserts 2130904349.
	 * That moves 2130904350 from position 16 in D2 to position 17 here, and only D2 holds
	 * 2130904354.
	 */
	public static final int styleableGroupF2[] = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903393, 2130903584, 2130903915, 2130903917, 2130904322, 2130904325, 2130904349, 2130904350, 2130904351, 2130904352, 2130904353};
	public static final int styleableGroupG2[] = {2130903584, 2130903917, 2130903918, 2130903919, 2130903935, 2130903937, 2130903938, 2130904328, 2130904329, 2130904330, 2130904343, 2130904344, 2130904345};
	public static final int styleableGroupH2[] = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903140, 2130903141, 2130903142, 2130903214, 2130903351, 2130903352, 2130903590, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903754, 2130903767, 2130903849, 2130903853, 2130903862, 2130903866};
	public static final int styleableGroupI2[] = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903426, 2130903431, 2130903855, 2130904061};
	public static final int styleableGroupJ2[] = {16842931, 16842996, 16842997, 16843137};
	public static final int styleableGroupK2[] = {2130903631, 2130903635};
	public static final int styleableGroupL2[] = {16843436, 16843437};
	public static final int styleableGroupM2[] = {2130903123, 2130903124, 2130903125, 2130903126};
	public static final int styleableGroupN2[] = {2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804};
	public static final int styleableGroupO2[] = {16843296, 16843916, 2130904070, 2130904071, 2130904072, 2130904073};
	public static final int styleableGroupV2[] = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903130, 2130903131, 2130903379, 2130903457, 2130903613, 2130903615, 2130903616, 2130903617, 2130903619, 2130903620, 2130904022, 2130904045, 2130904053, 2130904124, 2130904125, 2130904294};
	public static final int styleableGroupQ2[] = {16842766, 2130903219, 2130904042, 2130904076};
	/**
	 * styleableGroupV2 has 22 entries and styleableGroupV2_ has 10, and the two share no id, so an
	 * index chosen for one returns an unrelated value, or throws, on the other.
	 */
	public static final int styleableGroupV2_[] = {16843277, 2130903406, 2130903407, 2130903408, 2130903409, 2130903931, 2130904003, 2130904369, 2130904370, 2130904371};
	public static final int styleableGroupE3[] = {16843191, 16843192, 16843193, 16843194, 2130903648, 2130903660, 2130903661, 2130903668, 2130903669, 2130903673};
	public static final int styleableGroupP3[] = {16843237, 2130903198, 2130903221, 2130903223, 2130903224, 2130903225, 2130903226, 2130904022, 2130904045, 2130904053, 2130904114, 2130904124, 2130904125};
	public static final int styleableGroupQ3[] = {16843015, 2130903183, 2130903185, 2130903187, 2130903188, 2130903193, 2130903213, 2130903228, 2130903475, 2130903482, 2130904336};
	public static final int styleableGroupB3[] = {2130904115, 2130904116};
	public static final int styleableGroupC3[] = {2130903427, 2130903429, 2130903430, 2130903432, 2130903683};
	public static final int styleableGroupD3[] = {2130903193, 2130904336};
	public static final int styleableGroupG3[] = {2130904045, 2130904053};
	public static final int styleableGroupJ3[] = {2130904252, 2130904253, 2130904254, 2130904312, 2130904313, 2130904314};
	public static final int styleableGroupK3[] = {16843958, 16844159, 2130903772};
	public static final int styleableGroupO3[] = {16842804, 16844159, 2130903772};
	public static final int styleableGroupS3[] = {2130903267, 2130903676};
	public static final int styleableGroupT3[] = {2130903791, 2130903793, 2130903925, 2130904133, 2130904279};
	public static final int styleableGroupZ3[] = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int styleableGroupA4[] = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903058, 2130903078, 2130903080, 2130903096, 2130903355, 2130903619, 2130903620, 2130903934, 2130904059, 2130904302};
	public static final int styleableGroupB4[] = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903988, 2130904126};
	public static final int styleableGroupC4[] = {2130903869, 2130903870, 2130903871, 2130903872, 2130903873, 2130903874};
	public static final int styleableGroupD4[] = {2130903100, 2130903103, 2130903437, 2130903914, 2130903916, 2130903960, 2130903996, 2130903997, 2130903998, 2130904322};
	public static final int styleableGroupE4[] = {2130903936, 2130903939};
	public static final int styleableGroupF4[] = {2130903106, 2130903392, 2130903686, 2130903875, 2130903915, 2130904064};
	public static final int styleableGroupG4[] = {2130903411, 2130903687};
	public static final int styleableGroupH4[] = {2130904178, 2130904179, 2130904180};
	public static final int styleableGroupI4[] = {16843093, 16843097, 16843173, 2130903794, 2130904045};
	public static final int styleableGroupJ4[] = {2130903130, 2130903457, 2130903646, 2130903647, 2130903652, 2130903653, 2130903657, 2130903658, 2130903659, 2130903671, 2130903672, 2130903673, 2130903681, 2130903856};
	public static final int styleableGroupK4[] = {2130903593, 2130903655, 2130903858, 2130903945, 2130903951};
	public static final int styleableGroupL4[] = {16842931, 16842964, 16842973, 16843039, 2130903161, 2130903429, 2130903430, 2130903448, 2130903457, 2130903593, 2130903647, 2130903649, 2130903651, 2130903652, 2130903653, 2130903654, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903670, 2130903673, 2130903674, 2130903856, 2130904045, 2130904053, 2130904127, 2130904128, 2130904129, 2130904130, 2130904303};
	public static final int styleableGroupT4[] = {2130903264, 2130904175};
	public static final int styleableGroupU4[] = {2130903112, 2130903434, 2130903435, 2130903436, 2130903771, 2130903845, 2130903852, 2130903920, 2130903929, 2130903941, 2130904023, 2130904094, 2130904095, 2130904096, 2130904097, 2130904098, 2130904304, 2130904305, 2130904306};
	public static final int styleableGroupV4[] = {16843126, 16843465, 2130903942};
	public static final int styleableGroupW4[] = {2130904111};
	public static final int styleableGroupX4[] = {16842972, 16843551, 2130903729, 2130903915, 2130904346};
	public static final int styleableGroupY4[] = {2130903827};
	public static final int styleableGroupA5[] = {2130903864, 2130904337};
	public static final int styleableGroupB5[] = {2130903944, 2130903950};
	public static final int styleableGroupC5[] = {16842948, 16842987, 16842993, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903688, 2130904021, 2130904084, 2130904100};
	public static final int styleableGroupD5[] = {2130903639};
	public static final int styleableGroupF5[] = {2130903150};
	public static final int styleableGroupH5[] = {16842804, 16843087, 16843088, 2130903412, 2130903415, 2130903457, 2130903582, 2130903601, 2130903925, 2130904124, 2130904125, 2130904277};
	public static final int styleableGroupI5[] = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903101, 2130903102, 2130903114, 2130903269, 2130903345, 2130903414, 2130903588, 2130903593, 2130903601, 2130903621, 2130903685, 2130903999, 2130904000, 2130904033, 2130904034, 2130904035, 2130904131, 2130904140, 2130904335, 2130904347};
	public static final int styleableGroupJ5[] = {2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903380, 2130903381, 2130903382, 2130903383, 2130903384};
	public static final int styleableGroupU5[] = {2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130904045, 2130904053, 2130904124, 2130904125};
	public static final int styleableGroupV5[] = {16843039, 16843040, 16843840, 2130903130, 2130903145, 2130903373, 2130904045, 2130904053};
	/**
	 * styleableGroupB5 has only 2 entries while styleableGroupB5_ has 23, so an index of 2 or more
	 * that works here throws ArrayIndexOutOfBoundsException on B5.
	 */
	public static final int styleableGroupB5_[] = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903591, 2130903592, 2130903679, 2130903680, 2130903865, 2130904249, 2130904251, 2130904257, 2130904263, 2130904264, 2130904268, 2130904269, 2130904270, 2130904274, 2130904308, 2130904309, 2130904310, 2130904315};
	public static final int styleableGroupC5_[] = {2130904081, 2130904082, 2130904083};
	public static final int styleableGroupD5_[] = {16843039, 2130903079, 2130903104, 2130903127, 2130903130, 2130903131, 2130903457, 2130903846, 2130904045, 2130904053};
	public static final int styleableGroupO5[] = {16842930, 16843126, 16843131, 16843362, 2130903982};
	public static final int styleableGroupP5[] = {16842960, 2130903353};
	public static final int styleableGroupQ5[] = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int styleableGroupR5[] = {16843161};
	public static final int styleableGroupS5[] = {2130903416};
	public static final int styleableGroupT5[] = {16843044, 16843045, 16843074, 2130904065, 2130904093, 2130904141, 2130904142, 2130904144, 2130904265, 2130904266, 2130904267, 2130904307, 2130904317, 2130904318};
	public static final int styleableGroupU5_[] = {2130904336};
	public static final int styleableGroupV5_[] = {16842754, 16842994, 16843087};
	/**
	 * The run from 2130904145 to 2130904166 is unbroken, covering positions 0 to 21, but
	 * 2130904167 and 2130904170 are absent after it. As a result, 2130904168 is at position 22
	 * rather than 23, and 2130904173 ends the array at position 26.
	 */
	public static final int styleableGroupW5[] = {2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904160, 2130904161, 2130904162, 2130904163, 2130904164, 2130904165, 2130904166, 2130904168, 2130904169, 2130904171, 2130904172, 2130904173};
	public static final int styleableGroupY6[] = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903570, 2130903579, 2130904182, 2130904237};
	public static final int styleableGroupM6[] = {2130904232};
	/**
	 * This array has exactly 72 entries, so attrIdG8 = 71, the largest index in the class, is its
	 * last valid position. Any index above 71 would throw here.
	 */
	public static final int styleableGroupO6[] = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903483, 2130903484, 2130903491, 2130903595, 2130903596, 2130903597, 2130903598, 2130903604, 2130903605, 2130903606, 2130903607, 2130903955, 2130903956, 2130903957, 2130903958, 2130903959, 2130903970, 2130903971, 2130903972, 2130903985, 2130903986, 2130903987, 2130904045, 2130904053, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904137, 2130904138, 2130904139};
	public static final int styleableGroupH8[] = {16842804, 2130903471, 2130903472};
	public static final int styleableGroupL8[] = {16842927, 16843072, 2130903184, 2130903277, 2130903278, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903790, 2130903792, 2130903847, 2130903856, 2130903923, 2130903924, 2130903982, 2130904132, 2130904134, 2130904135, 2130904278, 2130904282, 2130904283, 2130904284, 2130904285, 2130904286, 2130904287, 2130904289, 2130904290};
	public static final int styleableGroupM8[] = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903130};
	public static final int styleableGroupN8[] = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904319};
	public static final int styleableGroupO8[] = {16842960, 16843073, 16843160, 2130903120, 2130903349, 2130903350, 2130903452, 2130903641, 2130903687, 2130903798, 2130903912, 2130903960, 2130904101, 2130904102, 2130904321, 2130904323};
	public static final int styleableGroupP8[] = {2130903353, 2130904012, 2130904013, 2130904014, 2130904015};
	public static final int styleableGroupQ8[] = {16842752, 16842970, 2130903946, 2130903949, 2130904247};
	public static final int styleableGroupR8[] = {16842964, 2130903130, 2130903131};
	public static final int styleableGroupS8[] = {16842948};
	public static final int styleableGroupT8[] = {16842960, 16842994, 16842995};
	/**
	 * Each of these is a static final int with a literal initializer, which makes it a
	 * compile-time constant that the Java compiler copies into the code of every class that uses
	 * it. After changing a value, any class that reads it must be recompiled, or it keeps using
	 * the old number.
	 */
	public static final int attrIdA0 = 3;
	public static final int attrIdA2 = 4;
	/**
	 * An index is usable only with an array longer than its value. attrIdA3 = 10 needs at least 11
	 * entries, so it works with styleableGroupA (29 entries) but throws
	 * ArrayIndexOutOfBoundsException with styleableGroupE, which has 6.
	 */
	public static final int attrIdA3 = 10;
	public static final int attrIdA4 = 14;
	public static final int attrIdA5 = 6;
	public static final int attrIdA6 = 1;
	public static final int attrIdA7 = 37;
	/**
	 * Values repeat across names: attrIdA2, attrIdB0 and attrIdA0_ all equal 4. Two constants with
	 * the same value cannot both be case labels in one switch, because the compiler rejects the
	 * duplicate label. Testing a raw int against them cannot tell them apart.
	 */
	public static final int attrIdB0 = 4;
	public static final int attrIdB2 = 5;
	public static final int attrIdB4 = 15;
	public static final int attrIdB6 = 2;
	public static final int attrIdB7 = 38;
	public static final int attrIdC0 = 5;
	public static final int attrIdC2 = 6;
	public static final int attrIdC4 = 16;
	public static final int attrIdC6 = 3;
	public static final int attrIdC7 = 39;
	public static final int attrIdD0 = 6;
	public static final int attrIdD2 = 7;
	public static final int attrIdD4 = 17;
	public static final int attrIdD6 = 4;
	public static final int attrIdD7 = 40;
	public static final int attrIdE0 = 7;
	public static final int attrIdE2 = 8;
	public static final int attrIdE3 = 0;
	public static final int attrIdE4 = 18;
	public static final int attrIdE5 = 0;
	public static final int attrIdE6 = 5;
	public static final int attrIdE7 = 41;
	public static final int attrIdF0 = 8;
	public static final int attrIdF2 = 9;
	public static final int attrIdF3 = 1;
	public static final int attrIdF4 = 19;
	public static final int attrIdF5 = 1;
	public static final int attrIdF6 = 6;
	public static final int attrIdF7 = 42;
	/**
	 * Nothing here derives these values from the arrays' contents. If an entry is added to or
	 * removed from an array, every constant used for a later position in that array must be
	 * changed by hand, and neither the compiler nor the runtime reports a stale one unless it
	 * falls out of range.
	 */
	public static final int attrIdG = 0;
	public static final int attrIdG0 = 9;
	public static final int attrIdG2 = 10;
	public static final int attrIdG4 = 20;
	public static final int attrIdG5 = 2;
	public static final int attrIdG6 = 7;
	public static final int attrIdG7 = 43;
	public static final int attrIdH = 1;
	public static final int attrIdH0 = 10;
	public static final int attrIdH2 = 11;
	public static final int attrIdH3 = 0;
	public static final int attrIdH4 = 21;
	public static final int attrIdH5 = 3;
	public static final int attrIdH6 = 8;
	public static final int attrIdH7 = 44;
	public static final int attrIdI = 2;
	public static final int attrIdI0 = 11;
	public static final int attrIdI2 = 12;
	public static final int attrIdI3 = 1;
	public static final int attrIdI4 = 22;
	public static final int attrIdI5 = 4;
	public static final int attrIdI6 = 9;
	public static final int attrIdI7 = 45;
	public static final int attrIdJ = 3;
	public static final int attrIdJ0 = 12;
	public static final int attrIdJ2 = 13;
	public static final int attrIdJ4 = 23;
	public static final int attrIdJ5 = 5;
	public static final int attrIdJ6 = 10;
	public static final int attrIdJ7 = 46;
	public static final int attrIdK = 4;
	public static final int attrIdK0 = 13;
	public static final int attrIdK1 = 0;
	public static final int attrIdK2 = 14;
	public static final int attrIdK4 = 24;
	public static final int attrIdK5 = 6;
	public static final int attrIdK6 = 12;
	public static final int attrIdK7 = 47;
	public static final int attrIdL = 5;
	public static final int attrIdL0 = 14;
	public static final int attrIdL1 = 1;
	public static final int attrIdL2 = 15;
	public static final int attrIdL3 = 0;
	public static final int attrIdL4 = 25;
	public static final int attrIdL5 = 7;
	public static final int attrIdL6 = 14;
	public static final int attrIdL7 = 48;
	public static final int attrIdM = 6;
	public static final int attrIdM0 = 15;
	public static final int attrIdM2 = 16;
	public static final int attrIdM3 = 1;
	public static final int attrIdM4 = 26;
	public static final int attrIdM5 = 8;
	public static final int attrIdM7 = 49;
	public static final int attrIdN = 7;
	public static final int attrIdN0 = 16;
	public static final int attrIdN2 = 19;
	public static final int attrIdN3 = 2;
	public static final int attrIdN4 = 27;
	public static final int attrIdN5 = 9;
	public static final int attrIdN6 = 0;
	public static final int attrIdN7 = 50;
	public static final int attrIdO = 8;
	public static final int attrIdO0 = 17;
	public static final int attrIdO1 = 0;
	public static final int attrIdO2 = 20;
	public static final int attrIdO4 = 30;
	public static final int attrIdO7 = 51;
	public static final int attrIdP = 9;
	public static final int attrIdP0 = 18;
	public static final int attrIdP2 = 21;
	public static final int attrIdP3 = 0;
	public static final int attrIdP4 = 31;
	public static final int attrIdP6 = 0;
	public static final int attrIdP7 = 52;
	public static final int attrIdQ = 10;
	public static final int attrIdQ0 = 19;
	public static final int attrIdQ3 = 1;
	public static final int attrIdQ4 = 32;
	public static final int attrIdQ6 = 1;
	public static final int attrIdQ7 = 53;
	public static final int attrIdR = 11;
	public static final int attrIdR0 = 20;
	public static final int attrIdR2 = 0;
	public static final int attrIdR3 = 2;
	public static final int attrIdR4 = 33;
	public static final int attrIdR6 = 2;
	public static final int attrIdR7 = 54;
	public static final int attrIdS0 = 21;
	public static final int attrIdS2 = 1;
	public static final int attrIdS4 = 34;
	public static final int attrIdS6 = 3;
	public static final int attrIdS7 = 55;
	public static final int attrIdT0 = 22;
	public static final int attrIdT1 = 0;
	public static final int attrIdT2 = 2;
	public static final int attrIdT6 = 4;
	public static final int attrIdT7 = 56;
	public static final int attrIdU0 = 23;
	public static final int attrIdU1 = 1;
	public static final int attrIdU2 = 3;
	public static final int attrIdU3 = 0;
	public static final int attrIdU6 = 5;
	public static final int attrIdU7 = 57;
	public static final int attrIdV0 = 24;
	public static final int attrIdV1 = 2;
	public static final int attrIdV3 = 1;
	public static final int attrIdV6 = 6;
	public static final int attrIdV7 = 58;
	public static final int attrIdW = 0;
	public static final int attrIdW0 = 25;
	public static final int attrIdW2 = 1;
	public static final int attrIdW3 = 2;
	public static final int attrIdW6 = 7;
	public static final int attrIdW7 = 59;
	public static final int attrIdX = 1;
	public static final int attrIdX0 = 26;
	public static final int attrIdX2 = 2;
	public static final int attrIdX3 = 3;
	public static final int attrIdX5 = 0;
	public static final int attrIdX6 = 8;
	/**
	 * Values need not be contiguous within a run of similar names. attrIdW7 is 59 and attrIdX7
	 * jumps to 62, so a position cannot be inferred by counting names.
	 */
	public static final int attrIdX7 = 62;
	public static final int attrIdY = 2;
	public static final int attrIdY0 = 27;
	public static final int attrIdY2 = 3;
	public static final int attrIdY3 = 4;
	public static final int attrIdY5 = 1;
	public static final int attrIdY6 = 9;
	public static final int attrIdY7 = 63;
	public static final int attrIdZ = 3;
	public static final int attrIdZ0 = 28;
	public static final int attrIdZ2 = 4;
	public static final int attrIdZ4 = 0;
	public static final int attrIdZ5 = 2;
	public static final int attrIdZ6 = 10;
	public static final int attrIdZ7 = 64;
	public static final int attrIdA0_ = 4;
	/**
	 * attrIdA1 = 29 is exactly the length of styleableGroupA, one past its last position 28, so
	 * that pairing would throw. Whether an index fits depends entirely on the array it is used
	 * with.
	 */
	public static final int attrIdA1 = 29;
	public static final int attrIdA3_ = 6;
	public static final int attrIdA6_ = 3;
	public static final int attrIdA7_ = 11;
	public static final int attrIdA8 = 65;
	public static final int attrIdB0_ = 5;
	public static final int attrIdB1 = 30;
	public static final int attrIdB3 = 7;
	public static final int attrIdB6_ = 4;
	public static final int attrIdB7_ = 12;
	public static final int attrIdB8 = 66;
	public static final int attrIdC0_ = 6;
	public static final int attrIdC1 = 31;
	public static final int attrIdC3 = 8;
	public static final int attrIdC6_ = 5;
	public static final int attrIdC7_ = 13;
	public static final int attrIdC8 = 67;
	public static final int attrIdD0_ = 7;
	public static final int attrIdD1 = 32;
	public static final int attrIdD3 = 9;
	public static final int attrIdD6_ = 6;
	public static final int attrIdD7_ = 14;
	public static final int attrIdD8 = 68;
	public static final int attrIdE0_ = 8;
	public static final int attrIdE1 = 33;
	public static final int attrIdE5_ = 0;
	public static final int attrIdE6_ = 7;
	public static final int attrIdE7_ = 15;
	public static final int attrIdE8 = 69;
	public static final int attrIdF0_ = 9;
	public static final int attrIdF1 = 34;
	public static final int attrIdF3_ = 0;
	public static final int attrIdF6_ = 8;
	public static final int attrIdF7_ = 16;
	public static final int attrIdF8 = 70;
	public static final int attrIdG0_ = 10;
	public static final int attrIdG1 = 35;
	public static final int attrIdG3 = 1;
	public static final int attrIdG5_ = 0;
	public static final int attrIdG6_ = 9;
	public static final int attrIdG7_ = 17;
	public static final int attrIdG8 = 71;
	public static final int attrIdH0_ = 11;
	public static final int attrIdH1 = 36;
	public static final int attrIdH3_ = 2;
	public static final int attrIdH6_ = 10;
	public static final int attrIdH7_ = 18;
	public static final int attrIdI0_ = 12;
	public static final int attrIdI1 = 37;
	public static final int attrIdI3_ = 3;
	public static final int attrIdI6_ = 11;
	public static final int attrIdI7_ = 19;
	/**
	 * Each constant is set only by its own literal. Declaration order affects no value, so
	 * attrIdI8 = 0 following attrIdG8 = 71 is not an error, and moving or adding a declaration
	 * leaves all the others unchanged.
	 */
	public static final int attrIdI8 = 0;
	public static final int attrIdJ0_ = 13;
	public static final int attrIdJ1 = 39;
	public static final int attrIdJ3 = 4;
	public static final int attrIdJ6_ = 12;
	public static final int attrIdJ7_ = 20;
	public static final int attrIdJ8 = 1;
	public static final int attrIdK0_ = 14;
	public static final int attrIdK1_ = 40;
	public static final int attrIdK3 = 5;
	public static final int attrIdK5_ = 0;
	public static final int attrIdK6_ = 13;
	public static final int attrIdK7_ = 21;
	public static final int attrIdK8 = 2;
	public static final int attrIdL_ = 0;
	public static final int attrIdL0_ = 15;
	public static final int attrIdL1_ = 41;
	public static final int attrIdL3_ = 6;
	public static final int attrIdL5_ = 1;
	public static final int attrIdL6_ = 14;
	public static final int attrIdL7_ = 22;
	public static final int attrIdM_ = 1;
	public static final int attrIdM0_ = 16;
	public static final int attrIdM3_ = 7;
	public static final int attrIdM4_ = 0;
	public static final int attrIdM5_ = 2;
	public static final int attrIdM6 = 15;
	public static final int attrIdM7_ = 23;
	public static final int attrIdN_ = 2;
	public static final int attrIdN0_ = 17;
	public static final int attrIdN3_ = 8;
	public static final int attrIdN4_ = 1;
	public static final int attrIdN5_ = 3;
	public static final int attrIdN6_ = 16;
	public static final int attrIdN7_ = 24;
	public static final int attrIdO_ = 3;
	public static final int attrIdO0_ = 18;
	public static final int attrIdO3 = 9;
	public static final int attrIdO4_ = 2;
	public static final int attrIdO5 = 4;
	public static final int attrIdO6 = 17;
	public static final int attrIdO7_ = 25;
	public static final int attrIdP_ = 4;
	public static final int attrIdP0_ = 19;
	public static final int attrIdP1 = 0;
	public static final int attrIdP2_ = 0;
	public static final int attrIdP4_ = 3;
	public static final int attrIdP5 = 5;
	public static final int attrIdP6_ = 18;
	public static final int attrIdP7_ = 26;
	public static final int attrIdQ_ = 5;
	public static final int attrIdQ0_ = 20;
	public static final int attrIdQ1 = 1;
	public static final int attrIdQ2 = 1;
	public static final int attrIdQ4_ = 4;
	public static final int attrIdQ5 = 6;
	public static final int attrIdQ6_ = 19;
	public static final int attrIdQ7_ = 27;
	public static final int attrIdR_ = 6;
	public static final int attrIdR0_ = 21;
	public static final int attrIdR2_ = 2;
	public static final int attrIdR3_ = 0;
	public static final int attrIdR4_ = 5;
	public static final int attrIdR5 = 7;
	public static final int attrIdR6_ = 20;
	public static final int attrIdR7_ = 28;
	public static final int attrIdS_ = 7;
	public static final int attrIdS0_ = 23;
	public static final int attrIdS1 = 0;
	public static final int attrIdS2_ = 3;
	public static final int attrIdS3 = 1;
	public static final int attrIdS4_ = 6;
	public static final int attrIdS5 = 8;
	public static final int attrIdS6_ = 21;
	public static final int attrIdS7_ = 29;
	public static final int attrIdT = 8;
	public static final int attrIdT1_ = 1;
	public static final int attrIdT2_ = 4;
	public static final int attrIdT3 = 2;
	public static final int attrIdT4 = 7;
	public static final int attrIdT5 = 9;
	public static final int attrIdT6_ = 22;
	public static final int attrIdT7_ = 30;
	public static final int attrIdU1_ = 2;
	public static final int attrIdU2_ = 5;
	public static final int attrIdU3_ = 3;
	public static final int attrIdU4 = 8;
	public static final int attrIdU6_ = 23;
	public static final int attrIdU7_ = 31;
	public static final int attrIdV3_ = 4;
	public static final int attrIdV4 = 9;
	public static final int attrIdV6_ = 24;
	public static final int attrIdV7_ = 32;
	/**
	 * The underscored names are separate constants, not aliases of their twins. attrIdW and
	 * attrIdW_ both happen to be 0, but attrIdW2 is 1 while attrIdW2_ is 0, so neither can stand
	 * in for the other.
	 */
	public static final int attrIdW_ = 0;
	public static final int attrIdW2_ = 0;
	public static final int attrIdW3_ = 6;
	public static final int attrIdW4 = 10;
	public static final int attrIdW5 = 2;
	public static final int attrIdW6_ = 25;
	public static final int attrIdW7_ = 33;
	public static final int attrIdX_ = 1;
	public static final int attrIdX2_ = 1;
	public static final int attrIdX3_ = 7;
	public static final int attrIdX4 = 11;
	public static final int attrIdX5_ = 3;
	public static final int attrIdX6_ = 26;
	public static final int attrIdX7_ = 34;
	public static final int attrIdY_ = 2;
	public static final int attrIdY0_ = 0;
	public static final int attrIdY2_ = 2;
	public static final int attrIdY3_ = 8;
	public static final int attrIdY4 = 12;
	public static final int attrIdY5_ = 4;
	public static final int attrIdY7_ = 35;
	public static final int attrIdZ0_ = 1;
	public static final int attrIdZ2_ = 3;
	public static final int attrIdZ3 = 9;
	public static final int attrIdZ4_ = 13;
	public static final int attrIdZ5_ = 5;
	public static final int attrIdZ6_ = 0;
	public static final int attrIdZ7_ = 36;

	/**
	 * This private constructor is the only one, and nothing in the class calls it, so no instance
	 * is ever created. Code outside the class that tries to call new ResourceIds() does not
	 * compile.
	 */
	private ResourceIds() {}

}
