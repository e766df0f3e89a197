/*
 * Keeps the starter vocabulary as one pipe-separated text block and turns it into Word objects on
 * demand. Each line splits into exactly five fields, and the tags field splits again on
 * semicolons. A line's position becomes its timestamp, so row order fixes the words' order in
 * time. Most rows end with an empty type after the last pipe, and the two sentence rows are typed
 * exercise.
 */
package galnovan.englishnotify.common

/**
 * The default words, inserted once into an empty database on first start (RepositoryWord). Each
 * row is "english|russian|transcription|tags|type", tags joined by ";" as Converters stores them;
 * together the rows carry every category the categories screen names. A word's id is its English
 * text, as for the words the user adds.
 */
object WordBank {

    /**
     * trimIndent drops the shared indentation and the first and last blank lines, so every
     * remaining line is a row. A blank line inside the block, or a row with fewer than five
     * fields, would make the destructuring in getDefaultWords throw IndexOutOfBoundsException.
     * Empty transcriptions are written as two adjacent pipes.
     */
    private val rows = """
        go|идти|gəʊ|irregular;frequent_verbs;frequent_verbs_5|
        take|брать|teɪk|irregular;frequent_verbs;frequent_verbs_5|
        begin|начинать|bɪˈɡɪn|irregular;all_app_words_without_simple|
        write|писать|raɪt|irregular;frequent_verbs|
        make|делать|meɪk|irregular;frequent_verbs;frequent_verbs_5|
        say|сказать|seɪ|irregular;frequent_verbs|
        thorough|тщательный|ˈθʌrə|hard;hard_5;all_app_words_without_simple|
        nevertheless|тем не менее|ˌnevəðəˈles|hard;hard_5;all_app_words_without_simple|
        ambiguous|двусмысленный|æmˈbɪɡjuəs|hard;all_app_words_without_simple|
        Better late than never|Лучше поздно, чем никогда||proverb;all_app_words_without_simple|
        Actions speak louder than words|Поступки говорят громче слов||proverb;all_app_words_without_simple|
        ticket|билет|ˈtɪkɪt|tourists;tourists_5|
        luggage|багаж|ˈlʌɡɪdʒ|tourists;all_app_words_without_simple|
        wheel|колесо|wiːl|auto;auto_5|
        brake|тормоз|breɪk|auto|
        roof|крыша|ruːf|house;house_5|
        kitchen|кухня|ˈkɪtʃɪn|house|
        bread|хлеб|bred|food;food_5|
        cheese|сыр|tʃiːz|food|
        doctor|врач|ˈdɒktə|professions;professions_5|
        teacher|учитель|ˈtiːtʃə|professions|
        lesson|урок|ˈlesn|education;education_5|
        exam|экзамен|ɪɡˈzæm|education|
        ball|мяч|bɔːl|sport;sport_5|
        race|гонка|reɪs|sport|
        hand|рука|hænd|human_body;human_body_5|
        knee|колено|niː|human_body|
        joy|радость|dʒɔɪ|emotions;emotions_5|
        anger|гнев|ˈæŋɡə|emotions|
        salary|зарплата|ˈsæləri|work;work_5|
        meeting|встреча|ˈmiːtɪŋ|work|
        river|река|ˈrɪvə|geography;geography_5|
        mountain|гора|ˈmaʊntɪn|geography|
        mother|мать|ˈmʌðə|family;family_5|
        brother|брат|ˈbrʌðə|family|
        See you later|Увидимся позже||phrases;phrases_5|
        Thank you|Спасибо||phrases|
        honest|честный|ˈɒnɪst|human_qualities;human_qualities_5|
        brave|храбрый|breɪv|human_qualities|
        run|бегать|rʌn|movement;movement_5;irregular|
        jump|прыгать|dʒʌmp|movement|
        dog|собака|dɒɡ|animals;animals_5|
        horse|лошадь|hɔːs|animals|
        fear|страх|fɪə|feelings;feelings_5|
        hope|надежда|həʊp|feelings|
        rain|дождь|reɪn|weather;weather_5|
        snow|снег|snəʊ|weather|
        game|игра|ɡeɪm|entertainment;entertainment_5|
        concert|концерт|ˈkɒnsət|entertainment|
        people|люди|ˈpiːpl|frequent;frequent_5|
        world|мир|wɜːld|frequent|
        red|красный|red|colors;colors_5|
        green|зелёный|ɡriːn|colors|
        week|неделя|wiːk|time;time_5|
        hour|час|ˈaʊə|time|
        they|они|ðeɪ|pronoun|
        we|мы|wiː|pronoun|
        She goes to school every day|Она ходит в школу каждый день||exercise|exercise
        I have never been to London|Я никогда не был в Лондоне||exercise|exercise
    """.trimIndent()

    /** A new list on each call; timestamps follow the row order. */
    fun getDefaultWords(): List<Word> = rows.lines().mapIndexed { index, row ->
        val (eng, rus, transcription, tags, type) = row.split("|")
        // Example: the first row gives id and eng "go", tags irregular, frequent_verbs and
        // frequent_verbs_5, timestamp 0 and type "". Kotlin's split keeps that trailing empty
        // field, so there are five parts, and a sixth field would be ignored. Stages and flags
        // keep the Word defaults.
        Word(eng, eng, rus, transcription, tags.split(";"), timestamp = index.toLong(), type = type)
    }
}
