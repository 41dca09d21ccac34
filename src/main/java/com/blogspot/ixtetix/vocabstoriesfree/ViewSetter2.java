package com.blogspot.ixtetix.vocabstoriesfree;

/**
 * Stories 4 to 6, in the same form as ViewSetter's.
 */
public class ViewSetter2 {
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
    static int[] length4 = ViewSetter.lengths(story4);
    static Boolean[] isButton4 = ViewSetter.buttons(story4);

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
    static int[] length5 = ViewSetter.lengths(story5);
    static Boolean[] isButton5 = ViewSetter.buttons(story5);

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
    static int[] length6 = ViewSetter.lengths(story6);
    static Boolean[] isButton6 = ViewSetter.buttons(story6);
}
