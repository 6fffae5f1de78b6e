package app.prefs

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity

/** HskLevelEntity 列表的 Gson 类型令牌。 */
class HskLevelListToken : TypeToken<List<HskLevelEntity>>()
