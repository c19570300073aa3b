/*
 * Shows each question as a row with its number, its text and a RadioGroup of choices that is
 * rebuilt on every bind. The adapter owns the answer map, so a recycled row re-checks the right
 * choice when it is rebound. Each tap records the choice and passes the whole live map to
 * onAnswerChanged.
 */
package age.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import com.seltatix.libs.drabelio.api.models.EaivChoice
import com.seltatix.libs.drabelio.api.models.EaivQuestion

/**
 * RecyclerView adapter that renders questions with radio buttons for each choice.
 * Tracks selected answers for each question (question ID -> choice ID).
 */
class QuestionAdapter(
    private val questions: List<EaivQuestion>,
    private val onAnswerChanged: (Map<String, String?>) -> Unit
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {
    
    /**
     * Only questions the user has tapped have entries, so an unanswered question binds with null
     * and no button checked. The callback receives this same mutable instance, so later taps
     * change a map the caller may still hold.
     */
    private val selectedAnswers = mutableMapOf<String, String?>()
    
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val numberText: TextView = itemView.findViewById(ResourceIds.numberTextId)
        private val questionText: TextView = itemView.findViewById(ResourceIds.questionTextId)
        private val choicesGroup: RadioGroup = itemView.findViewById(ResourceIds.choicesGroupId)
        
        fun bind(question: EaivQuestion, selectedChoiceId: String?) {
            // The shown number is one-based: position 0 displays 1.
            numberText.text = itemView.context.getString(
                ResourceIds2.questionNumberFormat,
                bindingAdapterPosition + 1
            )
            questionText.text = question.text
            
            // Clear previous children and listener
            choicesGroup.setOnCheckedChangeListener(null)
            // Without this, a recycled row would keep the previous question's buttons ahead of the
            // new ones.
            choicesGroup.removeAllViews()
            
            question.choices.forEach { choice ->
                val radioButton = LayoutInflater.from(itemView.context)
                    .inflate(LayoutIds.choiceButtonLayout, choicesGroup, false) as RadioButton
                radioButton.text = choice.text
                // Each button needs a distinct ID so the RadioGroup can track which child is
                // checked and keep the choice exclusive.
                radioButton.id = View.generateViewId()
                radioButton.isChecked = (choice.id == selectedChoiceId)
                choicesGroup.addView(radioButton)
                // A click listener is used instead of the group's change listener, so restoring
                // isChecked during bind does not count as an answer.
                radioButton.setOnClickListener {
                    selectedAnswers[question.id] = choice.id
                    onAnswerChanged(selectedAnswers)
                }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.questionItemLayout, parent, false)
        return QuestionViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.bind(question, selectedAnswers[question.id])
    }
    
    override fun getItemCount(): Int = questions.size
    
}
