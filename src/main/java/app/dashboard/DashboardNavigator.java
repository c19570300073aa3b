/*
 * Five no-argument navigation hooks; implementers choose where each one leads.
 */
package app.dashboard;

public interface DashboardNavigator {
    void openFirst();

    void openSecond();

    void openThird();

    void openFourth();

    void openFifth();
}
