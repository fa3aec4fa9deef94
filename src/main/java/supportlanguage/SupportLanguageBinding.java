/*
 * Holds references to the language sheet's views; nothing is inflated or looked up here, so each
 * field is exactly the view the constructor received.
 */
package supportlanguage;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout fragment_support_language.xml, which the sheet builds by hand; its
 * fields carry the names the sheet reads: sessionSource is the root, storage the language list and
 * consentInfo the flag of the "I want to learn" row.
 */
public final class SupportLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout sessionSource;

  @NonNull
  public final LinearLayoutCompat supportLanguageLearnContainer;

  @NonNull
  public final AppCompatImageView consentInfo;

  @NonNull
  public final RecyclerView storage;

  /**
   * Of the seven views passed, the root, the learn row's container and flag, and the list are
   * kept; the others are not reachable through this binding.
   */
  public SupportLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView background,
      @NonNull LinearLayoutCompat learnContainer, @NonNull AppCompatImageView learnFlag,
      @NonNull AppCompatTextView learnText, @NonNull RecyclerView list, @NonNull AppCompatTextView title) {
    // The root doubles as getRoot's result, so sessionSource and getRoot always agree.
    this.sessionSource = rootView;
    this.supportLanguageLearnContainer = learnContainer;
    this.consentInfo = learnFlag;
    this.storage = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return sessionSource;
  }
}
