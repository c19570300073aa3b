package app.review;

/**
 * Injector of MainAppReviewDialog's fields; the fragment component implements it.
 */
public interface MainAppReviewDialog_GeneratedInjector {
  void injectMainAppReviewDialog(MainAppReviewDialog dialog);
}
