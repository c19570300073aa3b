package app.di2;

import option.OptionsRepository;
import app.option.UserRepository;
import app.repository.AccountService;

/**
 * Exposes three of the repositories that ProvidersGraphModule builds through AppRepositoryFactory.
 */
public interface ProvidersAccessor {
    OptionsRepository getOptionsRepository();

    UserRepository getUserRepository();

    AccountService getAccountService();
}
