/*
 * Loads the stored user data through the data source's login DAO.
 */
package app.download2

suspend fun DownloadDataSource.confirmDownloadUserLoader() = loginDao.getUserData()
