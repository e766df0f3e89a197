/*
 * Stores a word with two learning stages, primary and secondary. From them it derives whether the
 * word counts as learned and how full its progress bars are. Text fields are immutable, while
 * deletion, both stages and the own-category flag are vars that can change in place. The learned
 * checks compare stages with a limit the caller passes, and progress clamps a stage into 0..limit
 * before scaling it to a percent.
 */
package galnovan.englishnotify.common

/**
 * A dictionary word: the entity of table `words` (schema in AppDatabase_Impl, mapped by
 * WordDaoImpl; tags are stored through Converters). For words the user adds, id is the English
 * text. The server receives and returns words by these property names.
 */
data class Word(
    val id: String = "",
    val eng: String = "",
    val rus: String = "",
    val transcription: String = "",
    val tags: List<String> = listOf(),
    val sampleEng: String = "",
    val sampleRus: String = "",
    val v2: String = "",
    val v3: String = "",
    val timestamp: Long = 0,
    var isDeleted: Boolean = false,
    var learnStage: Int = 0,
    val type: String = "",
    val isCreatedByUser: Boolean = false,
    var isOwnCategory: Boolean = false,
    val level: Int = 0,
    var learnStageSecondary: Int = 0
) {

    /**
     * Copies every property, but tags is passed as the same list object, so the copy and the
     * original share it.
     */
    constructor(word: Word) : this(word.id, word.eng, word.rus, word.transcription, word.tags,
        word.sampleEng, word.sampleRus, word.v2, word.v3, word.timestamp, word.isDeleted,
        word.learnStage, word.type, word.isCreatedByUser, word.isOwnCategory, word.level,
        word.learnStageSecondary)

    /**
     * The editor's form. coreWord, combination, autoChanged and lastRepeatTime have no column and
     * are not kept; stages, own category and deletion start from their defaults.
     */
    constructor(id: String, eng: String, rus: String, transcription: String, tags: List<String>,
                sampleEng: String, sampleRus: String, v2: String, v3: String, timestamp: Long,
                coreWord: Boolean, combination: Int, type: String, isCreatedByUser: Boolean,
                autoChanged: Boolean, level: Int, lastRepeatTime: Long)
            : this(id, eng, rus, transcription, tags, sampleEng, sampleRus, v2, v3, timestamp,
        type = type, isCreatedByUser = isCreatedByUser, level = level)

    /** With secondary learning both stages must reach the limit, otherwise the primary one. */
    fun isLearned(secondary: Boolean, limit: Int): Boolean =
        learnStage >= limit && (!secondary || learnStageSecondary >= limit)

    /**
     * Learned for the training mode [stage]: 0 asks the primary direction, 1 the secondary one
     * (when secondary learning is on), any other mode both (as LearnStageComparator orders them).
     */
    fun isLearnedForTraining(isLearnSecondary: Boolean, stage: Int, minLearnStage: Int): Boolean =
        when {
            // Example: with secondary learning off, stage 1 still checks only learnStage. With it
            // on, stage 1 checks learnStageSecondary, and stage 2 needs both stages to reach
            // minLearnStage.
            !isLearnSecondary || stage == 0 -> learnStage >= minLearnStage
            stage == 1 -> learnStageSecondary >= minLearnStage
            else -> isLearned(true, minLearnStage)
        }

    /** Percent (0..100, a ProgressBar's default range) of [limit] reached by the primary stage. */
    fun getLearnProgress(limit: Int): Int = progress(learnStage, limit)

    /**
     * Same scale as getLearnProgress, computed from the secondary stage.
     */
    fun getLearnProgressSecondary(limit: Int): Int = progress(learnStageSecondary, limit)

    /**
     * Example: stage 3 of limit 5 gives 60, and stage 2 of limit 3 gives 66 by integer division.
     * Stage 7 is clamped to 5 and gives 100, and a negative stage gives 0. A limit of 0 or less
     * returns 100 instead of dividing by zero.
     */
    private fun progress(stage: Int, limit: Int): Int =
        if (limit <= 0) 100 else stage.coerceIn(0, limit) * 100 / limit
}
