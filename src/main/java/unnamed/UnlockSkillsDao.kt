/*
 * Room queries on the area table, carried out by UnlockSkillsDaoImpl; the first two queries skip
 * rows whose level is 0.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.drivingtest.db.table.CityEntity

/**
 * 城市表 area（实现：UnlockSkillsDaoImpl）
 */
@Dao
interface UnlockSkillsDao {

    /**
     * Substring match on name with the newest id first, so keyword "an" matches any name
     * containing "an".
     */
    @Query("SELECT * FROM area where name LIKE '%' || ? || '%' and level!=0 order by id DESC")
    fun searchCitiesByName(keyword: String): List<CityEntity>

    @Query("SELECT * FROM area where level!=0")
    fun getAllCities(): List<CityEntity>

    @Query("SELECT * FROM area where code LIKE '%' || ? || '%'  or name=? and level!=0 order by id DESC limit 1")
    fun findCityByName(q1: String, q2: String): CityEntity?
}
