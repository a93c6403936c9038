import javax.microedition.rms.RecordStore;

/**
 * Keeps the high-score string as the single record of the record store
 * WTPaparazziEdition_N40.DBNAME.
 */
class SaveGame {

  /**
   * Returns the saved string, or null when nothing is saved or it cannot be read.
   */
  static String getGameData()
  {
    String data = null;
    try
    {
      RecordStore rs = RecordStore.openRecordStore(WTPaparazziEdition_N40.DBNAME, true);
      if(rs.getNumRecords() > 0)
      {
        data = new String(rs.getRecord(1), "UTF-8");
      }
      rs.closeRecordStore();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return data;
  }

  static void saveGame(String data)
  {
    try
    {
      RecordStore rs = RecordStore.openRecordStore(WTPaparazziEdition_N40.DBNAME, true);
      byte[] b = data.getBytes("UTF-8");
      if(rs.getNumRecords() > 0)
      {
        rs.setRecord(1, b, 0, b.length);
      }
      else
      {
        rs.addRecord(b, 0, b.length);
      }
      rs.closeRecordStore();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
