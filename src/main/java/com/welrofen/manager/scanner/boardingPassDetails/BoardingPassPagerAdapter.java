/*
 * Pages through boarding passes in a ViewPager2, one BoardingPassDetailFragment per pass id
 * string. Item ids are the strings' hash codes, and containsItem uses the same hashing so the
 * pager can match kept fragments to the current ids. The list given to the constructor is stored
 * as is and mutated in place by updatePassIds, so it must be mutable.
 */
package com.welrofen.manager.scanner.boardingPassDetails;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrofen.manager.scanner.boardingPassDetails.details.BoardingPassDetailFragment;

import java.util.ArrayList;
import java.util.List;

final class BoardingPassPagerAdapter extends FragmentStateAdapter {
    private final List passIds;

    public BoardingPassPagerAdapter(FragmentActivity act, List passList) {
        super(act);
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(passList, "passList");
        this.passIds = passList;
    }

    /**
     * When bit 2 of mask is set (for example mask 2), the list argument is ignored and an empty
     * ArrayList is used instead.
     */
    public BoardingPassPagerAdapter(FragmentActivity activity, List list, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? new ArrayList() : list);
    }

    @Override
    public BoardingPassDetailFragment createFragment(int position) {
        return BoardingPassDetailFragment.Companion.newInstance((String) passIds.get(position));
    }

    /**
     * A list equal to the current one, by List equality, skips the copy and the refresh.
     */
    public final void updatePassIds(List newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        if (Intrinsics.areEqual(newList, passIds)) {
            return;
        }
        passIds.clear();
        passIds.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return passIds.size();
    }

    @Override
    public long getItemId(int position) {
        return passIds.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Object id : passIds) {
            if (id.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
