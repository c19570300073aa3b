/*
 * Values one ChallengeCardView shows; steps and progress drive its step grid.
 */
package app.rewards

internal data class ChallengeCardData(
    val name: String,
    val description: String,
    val icon: String,
    val color: Int,
    val progressColor: Int,
    val steps: Int,
    val progress: Int
)
