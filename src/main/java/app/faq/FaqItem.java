/*
 * Model for FAQ rows. The private constructor limits subclasses to the two nested ones, and each
 * fixes the layout resource that FaqAdapter uses as the view type. QuestionItem carries question
 * and answer string ids and compares by value; FooterItem exists as one shared instance.
 */
package app.faq;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public abstract class FaqItem
{
	private final int layoutRes;

	private FaqItem(final int layoutRes) {
		this.layoutRes = layoutRes;
	}

	public final int getLayoutRes() {
		return layoutRes;
	}

	public static final class QuestionItem
			extends FaqItem
	{
		private final int questionRes;
		private final int answerRes;

		public QuestionItem(@StringRes final int questionRes,
		                    @StringRes final int answerRes) {
			// layout of a question/answer item
			super(2131492940);
			this.questionRes = questionRes;
			this.answerRes = answerRes;
		}

		// @formatter:off
		@StringRes public final int getQuestionRes()
		{ return questionRes; }


		@StringRes public final int getAnswerRes()
		{ return answerRes; }
		// @formatter:on


		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof QuestionItem)) {
				return false;
			}

			QuestionItem faq = (QuestionItem)o;
			// Two QuestionItems are equal only when both ids match, which keeps equals consistent
			// with hashCode below.
			if (questionRes != faq.questionRes) {
				return false;
			}
			return answerRes == faq.answerRes;
		}


		@Override
		public int hashCode() {
			// Combines both ids: questionRes 3 and answerRes 5 give 31 * 3 + 5 = 98.
			int result = questionRes;
			result = 31 * result + answerRes;
			return result;
		}


		@NonNull
		@Override
		public String toString() {
			return "Faq(questionRes=" + questionRes + ", answerRes=" + answerRes + ")";
		}
	}

	public static final class FooterItem
			extends FaqItem
	{
		/**
		 * FooterItem does not override equals, so footers compare by identity; with a private
		 * constructor, INSTANCE is the only footer.
		 */
		public static final FooterItem INSTANCE = new FooterItem();

		private FooterItem() {
			// layout of the footer button item
			super(2131492941);
		}
	}
}
