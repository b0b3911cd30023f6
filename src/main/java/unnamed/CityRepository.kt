/*
 * Reads the area table through the UnlockSkills DAO. Each function runs its query on
 * Dispatchers.IO, so callers may suspend from the main thread.
 */
package unnamed

import com.jallenia.drivingtest.db.daobase.getDatabase
import com.jallenia.drivingtest.db.table.CityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 城市表 area
 */
object CityRepository {

    suspend fun getAllCities(): List<CityEntity> = withContext(Dispatchers.IO) {
        getDatabase().getUnlockSkillsDao().getAllCities()
    }

    /**
     * 按城市编码前缀或城市名找城市
     */
    suspend fun findCity(codePrefix: String, name: String): CityEntity? = withContext(Dispatchers.IO) {
        // Both arguments go to findCityByName in this order; null when no city matches.
        getDatabase().getUnlockSkillsDao().findCityByName(codePrefix, name)
    }

    suspend fun findCitiesByName(name: String): List<CityEntity> = withContext(Dispatchers.IO) {
        getDatabase().getUnlockSkillsDao().searchCitiesByName(name)
    }
}
