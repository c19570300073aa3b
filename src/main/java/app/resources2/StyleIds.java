/*
 * Holds four style id literals and three raw resource ids, all public and reassignable.
 */
package app.resources2;

public abstract class StyleIds {

    public static int styleIdA = 2131951636;

    public static int styleIdB = 2131951639;

    public static int styleIdC = 2131951644;

    public static int styleIdD = 2131951646;

    // rewards program pages' animations (views/rewards/RewardProgramFragment): one placeholder
    public static int rewardProgramFirstAnimation = com.seltatix.apps.stock.R.raw.reward_program_animation;

    /**
     * All three animation fields copy reward_program_animation. Giving one page its own animation
     * means changing that field's initialiser, and the other two stay on the shared entry.
     */
    public static int rewardProgramSecondAnimation = com.seltatix.apps.stock.R.raw.reward_program_animation;

    public static int rewardProgramThirdAnimation = com.seltatix.apps.stock.R.raw.reward_program_animation;
}
