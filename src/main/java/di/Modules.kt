/*
 * Declares the Koin definitions the app resolves its objects from: appModule builds argument-free
 * repositories as shared singletons and use cases as fresh instances, contextModule builds what
 * needs the Android context or other definitions, and viewModelModule stays empty. Definitions are
 * resolved lazily when first requested, so their order inside a module does not matter. Every type
 * asked for through get() must still be declared in one of the modules loaded together.
 * contextModule also needs Koin to have been started with an Android context.
 */
package di

import address.autocomplete.GetCitiesByCityUseCase
import address.autocomplete.GetCitiesByPostalCodeUseCase
import address.autocomplete.GetHouseNumbersUseCase
import address.autocomplete.GetStreetsUseCase
import app.attrs.UpdateContactUseCase
import app.data.ServicesRepository
import app.nations.CountryIndexLookup
import app.nations.GetCountriesUseCase
import app.password.ChangePasswordUseCase
import app.preferences.Preferences
import app.ralrerex.RalreRexRefresher
import app.ralrerex.RalreRexStateSource
import app.ralrerex.RalreRexUpdater
import app.repositories.AgencyRepository
import app.repositories.AutoCompleteAddressRepository
import app.repositories.GlossaryItemsRepository
import app.repositories.NavigationRepository
import app.repositories.NationCodesRepository
import app.repositories.RalreRexRepository
import app.repositories.RoleRepository
import app.repositories.TeaserRepository
import app.repository.userdata.UserPersonalDataRepository
import app.usecases.GetAgencyUseCase
import app.usecases.GetNavigationUseCase
import app.usecases.OvertimeCalculator
import app.usecases.account.AddAccountContactDataUseCase
import app.usecases.account.DeleteAccountContactDataUseCase
import app.usecases.account.GetAccountPersonalDataWithRoleUseCase
import app.usecases.account.ResetRegistryUseCase
import app.usecases.account.UpdateLoginEmailUseCase
import app.utils.OpenIdAuth
import auth.AuthRepository
import auth.SessionManager
import errors.ErrorReporter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ralrerex.export.DeleteAllRalreRexIcsFilesUseCase
import ralrerex.export.DownloadRalreRexIcsUseCase
import ralrerex.export.SaveRalreRexIcsUseCase
import ralrerex.export.SendRalreRexUseCase
import repository.DictionaryRepository
import store.TokenStore
import user.address.usecases.AddAccountAddressDataUseCase
import user.address.usecases.DeleteAccountPostalAddressUseCase
import user.address.usecases.UpdateAccountPostalAddressUseCase
import usecases.teaser.GetLocalTeasersUseCase
import usecases.teaser.LoadTeasersUseCase

/**
 * Repositories, use cases and services that need nothing to be built.
 */
val appModule = module {
    // single keeps one instance per Koin container, created on first request and shared by
    // everyone who injects that type, so any state these repositories hold is common to all
    // callers.
    single { ErrorReporter() }
    single { OpenIdAuth() }
    single { AgencyRepository() }
    single { AutoCompleteAddressRepository() }
    single { RoleRepository() }
    single { UserPersonalDataRepository() }
    single { ServicesRepository() }
    single { NavigationRepository() }
    single { TeaserRepository() }
    single { GlossaryItemsRepository() }
    single { DictionaryRepository() }

    // factory builds a new instance on every injection, so nothing held in these use cases carries
    // over from one caller to the next.
    factory { GetNavigationUseCase() }
    factory { LoadTeasersUseCase() }
    factory { GetLocalTeasersUseCase() }

    factory { GetAgencyUseCase() }
    factory { ResetRegistryUseCase() }
    factory { GetAccountPersonalDataWithRoleUseCase() }
    factory { AddAccountContactDataUseCase() }
    factory { DeleteAccountContactDataUseCase() }
    factory { UpdateContactUseCase() }
    factory { UpdateLoginEmailUseCase() }
    factory { ChangePasswordUseCase() }
    factory { OvertimeCalculator() }
    factory { GetCitiesByCityUseCase() }
    factory { GetCitiesByPostalCodeUseCase() }
    factory { GetStreetsUseCase() }
    factory { GetHouseNumbersUseCase() }
    factory { AddAccountAddressDataUseCase() }
    factory { UpdateAccountPostalAddressUseCase() }
    factory { DeleteAccountPostalAddressUseCase() }
    factory { GetCountriesUseCase() }
    factory { CountryIndexLookup() }
    factory { RalreRexRefresher() }
    factory { RalreRexStateSource() }
    factory { RalreRexUpdater() }
    factory { DownloadRalreRexIcsUseCase() }
    factory { SaveRalreRexIcsUseCase() }
    factory { SendRalreRexUseCase() }
    factory { DeleteAllRalreRexIcsFilesUseCase() }
}

/**
 * What needs the app's context.
 */
val contextModule = module {
    // androidContext() answers the context registered when Koin was started, and throws if none
    // was registered.
    single { Preferences(androidContext()) }
    single { AuthRepository(androidContext()) }
    // get() resolves the constructor argument by type, here the AuthRepository single above, so
    // the token store shares that one instance with every other user of AuthRepository.
    single { TokenStore(get()) }
    // Each get() resolves one constructor argument by its declared type, so all three need a
    // definition in a loaded module, or resolution fails when SessionManager is first requested.
    single { SessionManager(get(), get(), get()) }
    single { NationCodesRepository(androidContext()) }
    single { RalreRexRepository(androidContext()) }
}

/**
 * The view models are made by their screens (by viewModels()), so Koin holds none.
 */
val viewModelModule = module { }
