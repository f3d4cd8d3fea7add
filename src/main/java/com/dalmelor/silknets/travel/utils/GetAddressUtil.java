package com.dalmelor.silknets.travel.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces of China and their main cities, for picking a departure or return city. A
 * municipality is its own only city.
 */
public class GetAddressUtil {

    private static final String[][] ADDRESSES = {
            {"北京", "北京"},
            {"天津", "天津"},
            {"上海", "上海"},
            {"重庆", "重庆"},
            {"河北", "石家庄", "唐山", "秦皇岛", "邯郸", "保定", "张家口", "承德"},
            {"山西", "太原", "大同", "晋城", "晋中", "运城"},
            {"内蒙古", "呼和浩特", "包头", "赤峰", "鄂尔多斯", "呼伦贝尔"},
            {"辽宁", "沈阳", "大连", "鞍山", "丹东", "锦州"},
            {"吉林", "长春", "吉林", "延边"},
            {"黑龙江", "哈尔滨", "齐齐哈尔", "牡丹江", "大庆"},
            {"江苏", "南京", "无锡", "徐州", "常州", "苏州", "南通", "扬州"},
            {"浙江", "杭州", "宁波", "温州", "嘉兴", "绍兴", "金华", "舟山"},
            {"安徽", "合肥", "芜湖", "黄山", "安庆"},
            {"福建", "福州", "厦门", "泉州", "漳州", "武夷山"},
            {"江西", "南昌", "景德镇", "九江", "赣州", "上饶"},
            {"山东", "济南", "青岛", "烟台", "潍坊", "威海", "泰安"},
            {"河南", "郑州", "开封", "洛阳", "安阳", "南阳"},
            {"湖北", "武汉", "宜昌", "襄阳", "荆州", "恩施"},
            {"湖南", "长沙", "株洲", "岳阳", "张家界", "衡阳"},
            {"广东", "广州", "深圳", "珠海", "汕头", "佛山", "东莞", "中山"},
            {"广西", "南宁", "柳州", "桂林", "北海"},
            {"海南", "海口", "三亚"},
            {"四川", "成都", "绵阳", "乐山", "宜宾", "阿坝"},
            {"贵州", "贵阳", "遵义", "安顺", "黔东南"},
            {"云南", "昆明", "大理", "丽江", "西双版纳", "迪庆"},
            {"西藏", "拉萨", "日喀则", "林芝"},
            {"陕西", "西安", "宝鸡", "咸阳", "延安", "汉中"},
            {"甘肃", "兰州", "嘉峪关", "天水", "敦煌"},
            {"青海", "西宁", "海西"},
            {"宁夏", "银川", "中卫"},
            {"新疆", "乌鲁木齐", "克拉玛依", "吐鲁番", "喀什", "伊犁"},
            {"香港", "香港"},
            {"澳门", "澳门"},
            {"台湾", "台北", "高雄", "台中", "台南"},
    };

    private final Map<String, List<String>> mAddressMap = new LinkedHashMap<>();

    public GetAddressUtil() {
        for (String[] address : ADDRESSES) {
            List<String> cities = new ArrayList<>();
            for (int i = 1; i < address.length; i++) {
                cities.add(address[i]);
            }
            mAddressMap.put(address[0], cities);
        }
    }

    /**
     * @return the provinces, in a fixed order
     */
    public List<String> getProvinceList() {
        return new ArrayList<>(mAddressMap.keySet());
    }

    /**
     * @return the cities of the province, or an empty list for an unknown province
     */
    public List<String> getCityList(String province) {
        List<String> cities = mAddressMap.get(province);
        return cities == null ? new ArrayList<String>() : new ArrayList<>(cities);
    }
}
