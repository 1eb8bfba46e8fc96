/*
 * Random helpers for percent chances, picking a list element and choosing a key by weight, all
 * drawing from one shared Random.
 */
package app.sdk.util;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class ProbabilityUtil {
    private static final Random random = new Random();

    // 百分比命中：0 永不命中，100 必中
    public static boolean isHit(int percent) {
        return random.nextInt(100) < percent;
    }

    public static Object randomItem(List<?> list) {
        return list.get(random.nextInt(list.size()));
    }

    // 在 [0, total) 中抽一个数，按key顺序累加权重，返回第一个累计超过它的key；超出权重和返回null
    public static Integer pickByWeight(Map<Integer, Double> weights, int total) {
        double draw = random.nextDouble() * total;
        double sum = 0;
        // Copying into a TreeMap fixes ascending key order. For example, weights {2:30, 1:70} with
        // total 100 and a draw of 50 return 1, because key 1 is summed first and 70 > 50.
        for (Map.Entry<Integer, Double> entry : new TreeMap<>(weights).entrySet()) {
            sum += entry.getValue();
            if (sum > draw) {
                return entry.getKey();
            }
        }
        return null;
    }
}
