/*
 * RecyclerView adapter for a fixed FAQ list of four question/answer rows followed by one footer
 * button. Each item's layout resource doubles as its view type: getItemViewType returns it,
 * onCreateViewHolder inflates it and picks the button holder when it equals FooterItem's layout,
 * and onBindViewHolder either fills the question and a formatted, link-enabled answer or wires the
 * button to the listener's onContactClicked.
 */
package app.faq;

import kotlin.collections.CollectionsKt;

import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonBinding;
import app.binding.TextPairBinding;
import app.text.TextFormatter;

import java.util.List;
import com.welrofen.manager.scanner.R;

public final class FaqAdapter
		extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	@NonNull
	private final FaqListener listener;

	@NonNull
	private final List<FaqItem> items;


	public FaqAdapter(@NonNull final FaqListener listener) {
		super();
		this.listener = listener;
		// The order is fixed, giving five items: positions 0 to 3 are questions and position 4 is
		// the footer.
		items = CollectionsKt.listOf(new FaqItem[]{
				new FaqItem.QuestionItem(R.string.faq_question_1, R.string.faq_answer_1),
				new FaqItem.QuestionItem(R.string.faq_question_2, R.string.faq_answer_2),
				new FaqItem.QuestionItem(R.string.faq_question_3, R.string.faq_answer_3),
				new FaqItem.QuestionItem(R.string.faq_question_4, R.string.faq_answer_4),
				FaqItem.FooterItem.INSTANCE
		});
	}


	@NonNull
	public final FaqListener getListener() {
		return listener;
	}


	@Override
	public int getItemCount() {
		return items.size();
	}


	@Override
	public int getItemViewType(final int position) {
		// Position 0 yields 2131492940, the QuestionItem layout, and position 4 yields 2131492941,
		// the FooterItem layout; onCreateViewHolder inflates this value directly.
		return items.get(position).getLayoutRes();
	}


	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
	                             final int position) {
		// getOrNull returns null for a position outside 0..4, and in that case nothing is bound.
		// The QuestionItem cast below relies on text holders being created only for non-footer
		// view types.
		FaqItem item = (FaqItem) CollectionsKt.getOrNull(items, position);

		if (item != null) {
			if (holder instanceof FaqTextViewHolder) {
				((FaqTextViewHolder)holder).bind(((FaqItem.QuestionItem)item));
			}
			else if (holder instanceof FaqButtonViewHolder) {
				((FaqButtonViewHolder)holder).bind();
			}
		}
	}


	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
	                                                  final int viewType) {
		// attachToRoot is false because RecyclerView attaches the view itself. Every view type
		// other than the footer layout gets a FaqTextViewHolder.
		View view = LayoutInflater.from(parent.getContext())
				.inflate(viewType, parent, false);

		// 2131492941 is the footer button layout
		return (viewType == 2131492941)
		       ? new FaqButtonViewHolder(view) : new FaqTextViewHolder(view);
	}


	public final class FaqTextViewHolder
			extends RecyclerView.ViewHolder
	{
		@NonNull
		private final TextPairBinding binding;


		public FaqTextViewHolder(@NonNull final View itemView) {
			super(itemView);
			binding = TextPairBinding.bind(itemView);
			// The answer is shown in title, so the movement method lets users follow links in the
			// formatted answer text.
			binding.title.setMovementMethod(LinkMovementMethod.getInstance());
		}


		public final void bind(@NonNull final FaqItem.QuestionItem faq) {
			binding.subtitle.setText(faq.getQuestionRes());

			// The question is set directly by resource id. The answer is first resolved to a
			// String so it can pass through TextFormatter.format before it is displayed.
			Resources resources = binding.title.getContext().getResources();
			String answer = resources.getString(faq.getAnswerRes());
			binding.title.setText(TextFormatter.format(answer));
		}
	}

	public final class FaqButtonViewHolder
			extends RecyclerView.ViewHolder
	{
		@NonNull
		private final ButtonBinding binding;


		public FaqButtonViewHolder(@NonNull final View itemView) {
			super(itemView);
			binding = ButtonBinding.bind(itemView);
		}


		public final void bind() {
			// The click listener is reset on every bind. Being an inner class, the holder reaches
			// the adapter's listener through getListener().
			binding.button.setOnClickListener(view -> getListener().onContactClicked());
		}
	}
}
