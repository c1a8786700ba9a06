package app.data;

/**
 * Marks the ad-host DAO contract that AppDatabase_Impl lists among its DAO types; it declares no
 * members.
 */
public interface AdHostDaoContract {
}
