/*
 * Builds the fixed home-grid catalogue once, when the class loads. Three index-aligned tables of
 * image, title and description resource ids become 21 HomeItem entries, kept both as an ordered
 * list and in a map keyed by the id's decimal text. Every entry gets viewType 2 except the last,
 * which gets 3 and serves as the send-button item.
 */
package app.ui.home;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeItems
{
    public static final int[] descriptionIds;
    public static final ArrayList<HomeItem> items;
    public static final HashMap<String, HomeItem> itemsById;

    public static final int[] imageIds =
    {
        2131165442,
        2131165444,
        2131165445,
        2131165446,
        2131165447,
        2131165448,
        2131165449,
        2131165450,
        2131165451,
        2131165432,
        2131165433,
        2131165434,
        2131165435,
        2131165436,
        2131165437,
        2131165438,
        2131165439,
        2131165440,
        2131165441,
        2131165443,
        2131165334
    };

    public static final int[] titleIds =
    {
        2131951813,
        2131951824,
        2131951826,
        2131951827,
        2131951828,
        2131951829,
        2131951830,
        2131951831,
        2131951832,
        2131951814,
        2131951815,
        2131951816,
        2131951817,
        2131951818,
        2131951819,
        2131951820,
        2131951821,
        2131951822,
        2131951823,
        2131951825,
        2131951644
    };

    /**
     * Static initializers run in textual order, so imageIds and titleIds are already filled when
     * this block reads them.
     */
    static
    {
        descriptionIds = new int[]
        {
                2131951663,
                2131951674,
                2131951676,
                2131951677,
                2131951678,
                2131951679,
                2131951680,
                2131951681,
                2131951682,
                2131951664,
                2131951665,
                2131951666,
                2131951667,
                2131951668,
                2131951669,
                2131951670,
                2131951671,
                2131951672,
                2131951673,
                2131951675,
                2131951644
        };

        ArrayList<HomeItem> arrayList = new ArrayList();
        HashMap<String, HomeItem> hashMap = new HashMap();
        int i = 1;
        while (true)
        {
            int index = i - 1;
            HomeItem newItem;
            // The loop reads indices 0 to 20 whatever the table lengths, so all three tables need
            // at least 21 entries, and adding a recipe means changing 20 and 21 here as well.
            if (index != 20) {
                newItem = new HomeItem(index , 2, imageIds[index ], titleIds[index ], descriptionIds[index ]);
            } else {
                newItem = new HomeItem(index, 3, imageIds[index], titleIds[index], descriptionIds[index]);
            }
            arrayList.add(newItem);
            // Keys run from "0" to "20"; for example, index 0 is stored under "0".
            hashMap.put(String.valueOf(newItem.id), newItem);
            if (i == 21) {
                break;
            }
            i++;
        }
        items = arrayList;
        itemsById = hashMap;
    }
}
