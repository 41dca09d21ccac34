/*
 * Keeps six story texts as static token arrays, and next to each a length array and a highlight
 * flag array built from it when the class is first initialized. A story is cut only at single
 * spaces, so commas, periods, quote marks and apostrophes stay on their tokens, and the paragraph
 * mark becomes a token of its own. lengths and buttons each walk a token array once and return
 * results with the same indexes, so storyN[i], lengthN[i] and isButtonN[i] always describe one
 * token. Initializing the class builds all eighteen arrays and calls Corpus.getIndex once for
 * every token of every story.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

/**
 * Stories 1 to 6 as tokens in reading order, split at single spaces; "######" marks a paragraph
 * break. lengthN holds each token's length and isButtonN marks the Corpus words.
 */
public class ViewSetter {
    /**
     * Story 1. Each piece of the sum carries its joining space at one end; a piece added without
     * one would fuse two words into a single token, giving it one length and one lookup. The first
     * sentence ends in the token "harbor.", period included.
     */
    static String[] story1 =
            ("Old Tomas kept the lighthouse on a desolate rock far from the harbor. He was a laconic"
            + " man who spoke only when the wind allowed it, and his austere room held a bed, a lamp "
            + "and a shelf of charts. The villagers called him venerable because he had served for "
            + "forty years without a single dark night. ###### Each evening he climbed the stairs "
            + "with a diligent step and polished the great lens with meticulous care. His frugal "
            + "habits were simple: bread, tea and a little fish. Yet he was not reticent with "
            + "visitors. A gregarious streak appeared whenever a boat came by, and he would greet the"
            + " crew with fervent thanks for the news they carried. ###### One winter a storm refused"
            + " to abate for six days. A hapless young sailor named Ilya, impetuous and proud, had "
            + "tried to cross the strait alone. His little boat struck the rocks below the tower. "
            + "Tomas, tenacious as the gulls, dragged him from the surf and wrapped him in blankets. "
            + "###### Ilya was obdurate at first and would not admit his mistake. Tomas did not scold"
            + " him. He spoke with candor but in a benign voice, and his argument was so cogent that "
            + "it helped quell the young man's pride. To placate the shivering guest, Tomas made soup"
            + " and told old stories, and his eloquent tales seemed to assuage the boy's fear. ######"
            + " When the weather cleared, Ilya felt a strange nostalgia for the small warm room, "
            + "though he had spent only a week there. The ephemeral storm was soon forgotten, but the"
            + " lesson stayed. He returned each summer, always wary of the strait, and always full of"
            + " zeal to help the old keeper paint the tower white. Tomas found solace in the company,"
            + " and the light never failed.").split(" ");
    /**
     * Must stay below story1: static fields initialize in textual order, and naming story1 above
     * its declaration is a compile-time forward reference. For example, story1[0] is "Old", so
     * length1[0] is 3, and "harbor." gives 7.
     */
    static int[] length1 = lengths(story1);
    /**
     * Flags come from the tokens as written, so a Corpus word carrying a comma or period is passed
     * to getIndex with that mark and with its capital letters kept.
     */
    static Boolean[] isButton1 = buttons(story1);

    /**
     * Story 2. Quote marks inside the text are escaped, and the token "\"That" keeps its opening
     * quote and counts it, so its length is 5.
     */
    static String[] story2 =
            ("On Saturday the market square filled with a cacophony of bells, carts and raucous "
            + "voices. Umbrellas were ubiquitous that morning, because the weather was mercurial and "
            + "the sky changed its mind every hour. ###### Mara sold apples from a small stall. She "
            + "was affable with every customer and scrupulous about her scales, so people trusted "
            + "her. Next to her stood Bruno, a garrulous cheese seller who could talk for an hour "
            + "about a single goat. Across the lane a merchant in an ostentatious purple coat shouted"
            + " prices, but his brusque manner drove buyers away. ###### By noon the rain grew heavy "
            + "and the crowd began to wane slowly. A parsimonious old man tried to cajole Mara into "
            + "selling him a whole basket for one coin. She laughed, for he was jovial about it, and "
            + "gave him two apples for free. ###### Then a thin, indigent boy appeared, with a dearth"
            + " of everything but hope. He had a quixotic plan to buy a gift for his sick mother with"
            + " the few coins he owned. Bruno, usually torpid in the afternoon, woke up at once. The "
            + "rain did not vex him anymore. ###### Mara was pragmatic about money. She made a lucid "
            + "list of what the coins could buy: a loaf, some cheese, a ribbon. With deft hands she "
            + "wrapped the parcel. The merchant in purple, watching, turned suddenly munificent and "
            + "added a jar of honey. ###### \"That was a sagacious choice,\" Bruno told the boy as he "
            + "ran off through the puddles. The stalls closed early, but nobody complained.").split(" ");
    /**
     * Parallel to story2 and, like every lengthN, declared after its story.
     */
    static int[] length2 = lengths(story2);
    /**
     * Same lookup as isButton1, over story2's tokens.
     */
    static Boolean[] isButton2 = buttons(story2);

    /**
     * Story 3. Possessives such as "Nell's" stay one token, apostrophe included.
     */
    static String[] story3 =
            ("Master Hale repaired clocks in a narrow shop full of ticking. He was fastidious about "
            + "dust and kept his tools in impeccable order. His new apprentice, Nell, was a novice "
            + "who had never held a screwdriver, yet she had an innate feel for small machines. "
            + "###### Hale could be pedantic and would lecture for an hour on the history of springs."
            + " Nell listened with assiduous attention and took notes on every arcane rule. Within a "
            + "month her fingers were so adroit that customers began to call her a prodigy behind her"
            + " back. ###### One day a rich collector brought an intricate clock that had stopped "
            + "years before. Three famous makers had tried to rectify the fault and failed. The "
            + "collector liked to deride local craftsmen, and he said any effort here would be futile"
            + " and expensive. Hale, stoic as always, only nodded. ###### The clock was an enigma to "
            + "them all. Its movement was capricious and would run for a minute, then halt. Nell "
            + "began to scrutinize each wheel under a lens. The answer to the conundrum was mundane "
            + "in the end: a single bent tooth on a tiny gear. ###### The collector suggested they "
            + "jettison the old gear and fit a modern one, calling the original obsolete and "
            + "worthless. Nell refused. She cut a new tooth by hand, and the clock ran perfectly. "
            + "###### The collector swallowed his hubris and paid double. Hale did not lament the "
            + "lost pride of the famous makers. He simply smiled, and that praise did more to bolster"
            + " Nell's confidence than any coin.").split(" ");
    /**
     * Entry i counts the characters of story3[i]; for the paragraph mark "######" that is 6.
     */
    static int[] length3 = lengths(story3);
    /**
     * isButton3[i] tells whether getIndex found story3[i].
     */
    static Boolean[] isButton3 = buttons(story3);

    /**
     * Story 4. A trailing semicolon, as in "well;", stays on its token.
     */
    static String[] story4 =
            ("Two sisters, Ada and June, grew up in a valley of orchards, but their characters were "
            + "disparate from the start. Ada was ebullient and loud, June pensive and slow to speak. "
            + "A quarrel over their father's house led to years of acrimony between them, and the "
            + "distance began to estrange them completely. ###### Ada wrote a long diatribe in her "
            + "first letter, full of rancor and blame. June's reply was equivocal and polite, which "
            + "only made things worse. Ada grew dogmatic in her view that June had cheated her, and "
            + "she would malign her sister to anyone who asked. ###### Yet their cold words seemed to"
            + " belie a deeper feeling. June kept every letter in a drawer and read them on forlorn "
            + "winter nights. Ada felt ambivalent as well; she hated the silence but could not break "
            + "it. What looked like apathy was really fear. ###### Their old aunt, tired of the "
            + "incessant feud, arranged a clandestine meeting at the village bridge without telling "
            + "either sister. A cold wind blew that morning, and Ada thought it was a harbinger of "
            + "another fight. ###### Instead June arrived with a basket of pears from the old tree. "
            + "The gesture was so magnanimous that Ada could not speak. She tried to conciliate her "
            + "sister with an apology, and June took her hand. ###### It took a long afternoon to "
            + "reconcile their memories of the house. When they finally walked home together, the "
            + "aunt watched them with a wistful smile.").split(" ");
    /**
     * Parallel to story4, built right after it.
     */
    static int[] length4 = lengths(story4);
    /**
     * Parallel to story4; the flags follow from getIndex alone.
     */
    static Boolean[] isButton4 = buttons(story4);

    /**
     * Story 5. "Mr." is an ordinary token, because the split looks only at spaces and not at
     * sentence ends.
     */
    static String[] story5 =
            ("The final game of the town tournament looked banal at first: a retired teacher against"
            + " a quiet student in a room that smelled of insipid coffee. The teacher, Mr. Okafor, "
            + "was a stalwart of the local club and had won the trophy eleven times. His opponent, "
            + "Lena, had an inscrutable face that showed nothing at all. ###### Okafor opened with a "
            + "careful, circumspect plan, and Lena answered with a perfunctory move that seemed to "
            + "waste time. He grew complacent and began to feign boredom, tapping the table. That was"
            + " not prudent against a wily player. ###### On move twenty Lena tried an audacious "
            + "plan: a gambit that sacrificed her queen. The crowd gasped. Okafor stayed sanguine "
            + "about his chances and took the piece with a nonchalant shrug. ###### But the silence "
            + "that followed felt ominous to everyone watching. Lena made a deliberate move with her "
            + "bishop, and suddenly his king had nowhere to hide. Okafor realized he should have been"
            + " vigilant from the first move. ###### He resigned with a smile and shook her hand. "
            + "\"Next year,\" he said, \"I will not underestimate a quiet opponent.\"").split(" ");
    /**
     * Parallel to story5.
     */
    static int[] length5 = lengths(story5);
    /**
     * Parallel to story5, with quoted tokens such as "\"Next" looked up quotes and all.
     */
    static Boolean[] isButton5 = buttons(story5);

    /**
     * Story 6. As in the other stories, the final token keeps the closing period: "soil.".
     */
    static String[] story6 =
            ("For three dry years the Moreno farm gave a meager crop, and half the fields lay fallow"
            + " under the sun. The orchard trees looked ready to wither and die. Old Rosa refused to "
            + "squander what little water remained, and she saved every drop for the youngest trees. "
            + "###### Her grandson Leo came from the city with a plan to ameliorate the soil. The "
            + "arduous work took months: he dug ditches, spread compost and planted clover to nurture"
            + " the tired earth. The neighbors laughed, but Rosa saw how robust the clover grew. "
            + "###### In spring the rains came at last, copious and warm. Seeds that had lain dormant"
            + " for years began to germinate in the wet ground. Soon the hills were verdant again, "
            + "and the fecund soil pushed up grass, flowers and weeds alike. ###### By summer the "
            + "orchard was lush with leaves and the branches bent under abundant fruit. The trees "
            + "were so prolific that Leo had to borrow ladders from every farm in the valley. "
            + "Children ran between the rows in exuberant games, and even the languid old dog chased "
            + "the birds. ###### The harvest was bountiful beyond anyone's memory. The pears and "
            + "plums would yield enough money to replenish the savings and mend the barn roof. ######"
            + " Visitors from the city praised the idyllic view and the pastoral quiet. Some even "
            + "called it an opulent estate, though Rosa only laughed and said that the real riches "
            + "were patience and good soil.").split(" ");
    /**
     * Parallel to story6.
     */
    static int[] length6 = lengths(story6);
    /**
     * Parallel to story6.
     */
    static Boolean[] isButton6 = buttons(story6);

    /**
     * The number of characters of each token.
     */
    static int[] lengths(String[] story) {
        // One slot per token, so an empty story gives an empty array; a null token would make
        // length() throw.
        int[] length = new int[story.length];
        // For example, {"Old", "Tomas"} gives {3, 5}.
        for (int i = 0; i < story.length; i++)
            length[i] = story[i].length();
        return length;
    }

    /**
     * True where the token is a Corpus word, which the story shows highlighted.
     */
    static Boolean[] buttons(String[] story) {
        // A boxed Boolean array; the loop below assigns every slot, so none is left null.
        Boolean[] isButton = new Boolean[story.length];
        // Any non-negative index from getIndex counts as a match; the index itself is not kept.
        for (int i = 0; i < story.length; i++)
            isButton[i] = Corpus.getIndex(story[i]) >= 0;
        // isButton[i] belongs to story[i], the same indexing that lengths uses.
        return isButton;
    }
}
