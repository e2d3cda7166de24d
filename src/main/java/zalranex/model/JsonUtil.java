package zalranex.model;

import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/** Converts report data to JSON */
public class JsonUtil {

	/** Return the list of rows as a JSON array of objects */
	public static String getJsonStringFromList(List<Map<String, String>> list){
		return new Gson().toJson(list);
	}

}
