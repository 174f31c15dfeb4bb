/*
 * Holds a selected index, the index selected before it, and nine flags. Indexes 1 to 8 map to
 * flagOne through flagEight, and no method here besides the constructors changes flagNine. select
 * toggles the flag of an index chosen twice in a row. setFlag writes one flag directly, and
 * isCurrentFlagSet reads the flag of the selected index. The state passes between components as a
 * Parcelable, written and read in the same field order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsState implements Parcelable {
    public int selectedIndex;
    public int previousIndex;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public boolean flagFive;
    public boolean flagSix;
    public boolean flagSeven;
    public boolean flagEight;
    public boolean flagNine;

    public SettingsState() {
        // Both indexes start at 2, so a first select(2) toggles flagTwo at once. flagOne starts
        // true, and flagNine keeps Java's default of false.
        selectedIndex = 2;
        previousIndex = selectedIndex;
        this.flagOne = true;
        this.flagTwo = false;
        this.flagThree = false;
        this.flagFour = false;
        this.flagFive = false;
        this.flagSix = false;
        this.flagSeven = false;
        this.flagEight = false;
    }

    public SettingsState(boolean flagNine) {
        this();
        this.flagNine = flagNine;
    }

    public void setFlag(int index, boolean value) {
        // Unlike select, this leaves previousIndex as it was. An index outside 1 to 8 changes only
        // selectedIndex.
        selectedIndex = index;
        if (index == 1) {
            this.flagOne = value;
        } else if (index == 2) {
            this.flagTwo = value;
        } else if (index == 3) {
            this.flagThree = value;
        } else if (index == 4) {
            this.flagFour = value;
        } else if (index == 5) {
            this.flagFive = value;
        } else if (index == 6) {
            this.flagSix = value;
        } else if (index == 7) {
            this.flagSeven = value;
        } else if (index == 8) {
            this.flagEight = value;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedIndex);
        dest.writeInt(previousIndex);
        // The nine flags go out as one array after the two ints, and the Parcel constructor must
        // read them back in exactly this order.
        dest.writeBooleanArray(new boolean[]{flagOne, flagTwo, flagThree, flagFour, flagFive, flagSix, flagSeven, flagEight, flagNine});
    }

    public static final Creator<SettingsState> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return new SettingsState(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new SettingsState[size];
        }
    };


    public SettingsState(Parcel in) {
        selectedIndex = in.readInt();
        previousIndex = in.readInt();
        // The array must have nine slots to match what writeToParcel wrote, since
        // Parcel.readBooleanArray rejects a length mismatch.
        boolean[] flags = new boolean[9];
        in.readBooleanArray(flags);
        this.flagOne = flags[0];
        this.flagTwo = flags[1];
        this.flagThree = flags[2];
        this.flagFour = flags[3];
        this.flagFive = flags[4];
        this.flagSix = flags[5];
        this.flagSeven = flags[6];
        this.flagEight = flags[7];
        this.flagNine = flags[8];
    }

    public void select(int index) {
        selectedIndex = index;
        // selecting the same index twice toggles its flag
        if (previousIndex == selectedIndex) {
            if (selectedIndex == 1) {
                this.flagOne = !flagOne;
            } else if (selectedIndex == 2) {
                this.flagTwo = !flagTwo;
            } else if (selectedIndex == 3) {
                this.flagThree = !flagThree;
            } else if (selectedIndex == 4) {
                this.flagFour = !flagFour;
            } else if (selectedIndex == 5) {
                this.flagFive = !flagFive;
            } else if (selectedIndex == 6) {
                this.flagSix = !flagSix;
            } else if (selectedIndex  == 7) {
                this.flagSeven = !flagSeven;
            } else if (selectedIndex  == 8) {
                this.flagEight = !flagEight;
            }
        }
        // Storing the index here makes the next call compare against it. For example, select(3)
        // then select(3) toggles flagThree once, while select(3) then select(5) toggles nothing.
        previousIndex = selectedIndex;
    }

    public boolean isCurrentFlagSet() {
        if (selectedIndex == 1) {
            return flagOne;
        } else if (selectedIndex == 2) {
            return flagTwo;
        } else if (selectedIndex == 3) {
            return flagThree;
        } else if (selectedIndex == 4) {
            return flagFour;
        } else if (selectedIndex == 5) {
            return flagFive;
        } else if (selectedIndex == 6) {
            return flagSix;
        } else if (selectedIndex == 7) {
            return flagSeven;
        }
        // Any selectedIndex outside 1 to 7, including 0, 8 or 9, falls through to flagEight.
        return flagEight;
    }
}
