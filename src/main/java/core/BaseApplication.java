package core;

import app.resources2.InjectedActivity;

/**
 * The application base DrabeLioApplication extends: InjectedActivity builds the Hilt component and
 * injects the application's fields in onCreate, before the subclass's onCreate goes on.
 */
public abstract class BaseApplication extends InjectedActivity {
}
