/*
 * Read access to three app repositories; ProvidersGraphModule builds the instance through
 * AppRepositoryFactory.
 */
package app.di2;

import app.option.StoreDataSource;
import app.option.UserRepository;
import app.repository.AccountService;

public interface ProvidersAccessor {
    StoreDataSource getOptionsRepository();

    UserRepository getUserRepository();

    AccountService getAccountService();
}
