package app.review;

/**
 * Injector of NegativeFeedbackDialog's fields; the fragment component implements it.
 */
public interface NegativeFeedbackDialog_GeneratedInjector {
  void injectNegativeFeedbackDialog(NegativeFeedbackDialog dialog);
}
